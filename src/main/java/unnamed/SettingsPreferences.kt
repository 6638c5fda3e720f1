package unnamed

import android.content.Context
import kotlinx.coroutines.flow.catch

/**
 * Every property below builds its flow during construction, so context must already be usable
 * here.
 */
class SettingsPreferences(
    val context: Context
) {
    val theme: PreferenceFlow = createPreference(themeKey, DefaultValue.theme.name)
    val sortType: PreferenceFlow = createPreference(sortTypeKey, DefaultValue.sortType.name)
    val keepScreenOn: PreferenceFlow = createPreference(keepScreenOnKey, false)
    val password: PreferenceFlow = createPreference(passwordKey, "")
    val biometry: PreferenceFlow = createPreference(biometryKey, false)
    val timeout: PreferenceFlow = createPreference(timeoutKey, 0L)
    val datePattern: PreferenceFlow = createPreference(datePatternKey, DefaultValue.datePattern.name)
    val timePattern: PreferenceFlow = createPreference(timePatternKey, DefaultValue.timePattern.name)
    val fontSize: PreferenceFlow = createPreference(fontSizeKey, 16)
    val flagSecure: PreferenceFlow = createPreference(flagSecureKey, false)
    val dynamicColor: PreferenceFlow = createPreference(dynamicColorKey, true)
    val trash: PreferenceFlow = createPreference(trashKey, true)
    /**
     * Seconds: 60 * 60 * 24 = 86,400 per day, times 30 = 2,592,000.
     */
    val trashRetention: PreferenceFlow = createPreference(trashRetentionKey, (60L * 60 * 24) * 30) // 30 days
    val wordWrap: PreferenceFlow = createPreference(wordWrapKey, true)

    /**
     * Runs an update that keeps every value as it is, so the store is touched once before anything
     * reads it.
     */
    suspend fun warmUp() {
        DataStoreHolder.getState(context).update { preferences ->
            preferences.toMutablePreferences()
        }
    }

    /**
     * Starts from a copy of the current preferences, so keys other than key keep their values.
     */
    suspend fun savePreference(key: PreferenceKey, value: Any?) {
        DataStoreHolder.getState(context).update { preferences ->
            preferences.toMutablePreferences().apply { this[key] = value }
        }
    }

    fun createPreference(key: PreferenceKey, value: Any?): PreferenceFlow {
        // Errors from the data flow are swallowed, so a failed read ends the flow with no value
        // instead of reaching collectors. The cast throws if the delegate is not a
        // BackingDataStore.
        val rawFlow = (DataStoreHolder.getState(context).delegate as BackingDataStore).data.catch { }
        return PreferenceFlow(rawFlow, key, value)
    }

    /**
     * These strings are the stored key names, so renaming one leaves values saved under the old
     * name unread.
     */
    companion object {
        @JvmStatic
        val themeKey: PreferenceKey = PreferenceKey("theme")

        @JvmStatic
        val sortTypeKey: PreferenceKey = PreferenceKey("sort_type")

        @JvmStatic
        val keepScreenOnKey: PreferenceKey = PreferenceKey("keep_screen_on")

        @JvmStatic
        val passwordKey: PreferenceKey = PreferenceKey("password")

        @JvmStatic
        val biometryKey: PreferenceKey = PreferenceKey("biometry")

        @JvmStatic
        val timeoutKey: PreferenceKey = PreferenceKey("timeout")

        @JvmStatic
        val datePatternKey: PreferenceKey = PreferenceKey("date_pattern")

        @JvmStatic
        val timePatternKey: PreferenceKey = PreferenceKey("time_pattern")

        @JvmStatic
        val fontSizeKey: PreferenceKey = PreferenceKey("font_size")

        @JvmStatic
        val flagSecureKey: PreferenceKey = PreferenceKey("flag_secure")

        @JvmStatic
        val dynamicColorKey: PreferenceKey = PreferenceKey("dynamic_color")

        @JvmStatic
        val trashKey: PreferenceKey = PreferenceKey("trash")

        @JvmStatic
        val trashRetentionKey: PreferenceKey = PreferenceKey("trash_retention")

        @JvmStatic
        val wordWrapKey: PreferenceKey = PreferenceKey("word_wrap")
    }
}
