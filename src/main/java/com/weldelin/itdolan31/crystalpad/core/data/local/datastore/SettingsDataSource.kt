/*
 * Keeps the app settings in one Preferences DataStore. Each setting is exposed as a flow with a
 * default value and written back one key at a time. The store is created on first use through the
 * Context delegate and runs its work on an IO scope. Every flow comes from createPreference over
 * the same data stream, and savePreference writes through updateData. Reads and writes find the
 * same entry only when they use the same companion key, because both the name and the type must
 * match.
 */
package com.weldelin.itdolan31.crystalpad.core.data.local.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.weldelin.itdolan31.crystalpad.core.domain.model.SettingsConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

// делегат для создания и получения DataStore из Application Context
private val Context.dataStore by preferencesDataStore(
    name = SettingsConstants.DATASTORE_FILENAME,
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

/**
 * Each property is a separate cold flow over the same store. It emits for every change to any key,
 * even if its own value did not change, because map does not drop repeated values.
 */
class SettingsDataSource(
    val context: Context
) {
    // The property initializers can call createPreference because the context constructor property
    // is already set and the companion keys are created when the class loads.
    val theme: Flow<String> = createPreference(themeKey, SettingsConstants.DEFAULT_THEME)
    // The sort type is stored as an enum name string, so readers must turn the text back into the
    // enum by name.
    val sortType: Flow<String> = createPreference(sortTypeKey, SettingsConstants.DEFAULT_SORT_TYPE.name)
    val keepScreenOn: Flow<Boolean> = createPreference(keepScreenOnKey, false)
    val password: Flow<String> = createPreference(passwordKey, "")
    val biometry: Flow<Boolean> = createPreference(biometryKey, false)
    val timeout: Flow<Int> = createPreference(timeoutKey, 0)
    // Date and time patterns are also stored as enum names, with the name of the default constant
    // used when the key is absent.
    val datePattern: Flow<String> = createPreference(datePatternKey, SettingsConstants.DEFAULT_DATE_PATTERN.name)
    val timePattern: Flow<String> = createPreference(timePatternKey, SettingsConstants.DEFAULT_TIME_PATTERN.name)
    val fontSize: Flow<Int> = createPreference(fontSizeKey, 16)
    val flagSecure: Flow<Boolean> = createPreference(flagSecureKey, false)
    val dynamicColor: Flow<Boolean> = createPreference(dynamicColorKey, true)
    val trash: Flow<Boolean> = createPreference(trashKey, true)
    // The default is 86,400 × 30 = 2,592,000. The 60L literal makes the whole product Long.
    val trashRetention: Flow<Long> = createPreference(trashRetentionKey, (60L * 60 * 24) * 30) // 30 days
    val wordWrap: Flow<Boolean> = createPreference(wordWrapKey, true)

    // Runs an update that copies the current preferences unchanged, so the store reads its file
    // before any setting is needed.
    suspend fun warmUp() {
        context.dataStore.updateData { preferences ->
            preferences.toMutablePreferences()
        }
    }

    // The type parameter ties the value to the key's type at compile time. The change goes through
    // updateData, so it is applied as one update against the latest data, and every flow from
    // createPreference then sees the new value.
    suspend fun <T> savePreference(key: Preferences.Key<T>, value: T) {
        context.dataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply { this[key] = value }
        }
    }

    fun <T> createPreference(key: Preferences.Key<T>, value: T): Flow<T> {
        // Errors from the data flow are swallowed, so a failed read ends the flow with no value
        // instead of reaching collectors. A key that was never stored reads as the default value.
        return context.dataStore.data.catch { }.map { preferences -> preferences[key] ?: value }
    }

    // These key names are the entry names in the stored file. Renaming a key makes values saved
    // earlier read as the default.
    companion object {
        @JvmStatic
        val themeKey: Preferences.Key<String> = stringPreferencesKey("theme")

        @JvmStatic
        val sortTypeKey: Preferences.Key<String> = stringPreferencesKey("sort_type")

        @JvmStatic
        val keepScreenOnKey: Preferences.Key<Boolean> = booleanPreferencesKey("keep_screen_on")

        @JvmStatic
        val passwordKey: Preferences.Key<String> = stringPreferencesKey("password")

        @JvmStatic
        val biometryKey: Preferences.Key<Boolean> = booleanPreferencesKey("biometry")

        @JvmStatic
        val timeoutKey: Preferences.Key<Int> = intPreferencesKey("timeout")

        @JvmStatic
        val datePatternKey: Preferences.Key<String> = stringPreferencesKey("date_pattern")

        @JvmStatic
        val timePatternKey: Preferences.Key<String> = stringPreferencesKey("time_pattern")

        @JvmStatic
        val fontSizeKey: Preferences.Key<Int> = intPreferencesKey("font_size")

        @JvmStatic
        val flagSecureKey: Preferences.Key<Boolean> = booleanPreferencesKey("flag_secure")

        @JvmStatic
        val dynamicColorKey: Preferences.Key<Boolean> = booleanPreferencesKey("dynamic_color")

        @JvmStatic
        val trashKey: Preferences.Key<Boolean> = booleanPreferencesKey("trash")

        @JvmStatic
        val trashRetentionKey: Preferences.Key<Long> = longPreferencesKey("trash_retention")

        @JvmStatic
        val wordWrapKey: Preferences.Key<Boolean> = booleanPreferencesKey("word_wrap")
    }
}
