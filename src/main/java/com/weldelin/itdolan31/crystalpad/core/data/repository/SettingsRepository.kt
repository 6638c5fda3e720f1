/*
 * Wraps SettingsDataSource. Each setting is a Flow taken straight from the source, and each setter
 * writes one value under its key through savePreference. Date and time patterns are stored by enum
 * constant name and looked up again on read. Renaming a constant would therefore make values
 * stored under the old name read as null, which SettingsViewModel replaces with the defaults.
 */
package com.weldelin.itdolan31.crystalpad.core.data.repository

import com.weldelin.itdolan31.crystalpad.core.data.local.datastore.SettingsDataSource
import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Typed access to the stored settings. A stored pattern name that matches no constant reads as
 * null.
 */
class SettingsRepository(
    private val dataSource: SettingsDataSource
) {
    val themeFlow: Flow<String> = dataSource.theme
    val sortTypeFlow: Flow<String> = dataSource.sortType
    val keepScreenOnFlow: Flow<Boolean> = dataSource.keepScreenOn
    /**
     * Emits the stored string as is; readers such as MainViewModel only test it for emptiness.
     */
    val passwordFlow: Flow<String> = dataSource.password
    val biometryFlow: Flow<Boolean> = dataSource.biometry
    /**
     * Values are seconds, with 0 meaning lock at once and -1 never.
     */
    val lockTimeoutFlow: Flow<Int> = dataSource.timeout
    val fontSizeFlow: Flow<Int> = dataSource.fontSize
    val flagSecureFlow: Flow<Boolean> = dataSource.flagSecure
    /**
     * The lookup is an exact, case-sensitive match: "DD_MM_YYYY_DOT" maps to that constant, while
     * "dd_mm_yyyy_dot" or any unknown name yields null.
     */
    val datePatternFlow: Flow<DatePatternType?> =
        dataSource.datePattern.map { name -> DatePatternType.entries.find { it.name == name } }
    val timePatternFlow: Flow<TimePatternType?> =
        dataSource.timePattern.map { name -> TimePatternType.entries.find { it.name == name } }

    /**
     * Any string is stored. themeName in the settings components gives labels only for system,
     * light and dark.
     */
    suspend fun setTheme(theme: String) = dataSource.savePreference(SettingsDataSource.themeKey, theme)

    suspend fun setSortType(sortType: String) = dataSource.savePreference(SettingsDataSource.sortTypeKey, sortType)

    suspend fun setKeepScreenOn(enabled: Boolean) =
        dataSource.savePreference(SettingsDataSource.keepScreenOnKey, enabled)

    /**
     * An empty password means no password is set.
     */
    suspend fun setPassword(password: String) = dataSource.savePreference(SettingsDataSource.passwordKey, password)

    suspend fun setBiometryEnabled(enabled: Boolean) =
        dataSource.savePreference(SettingsDataSource.biometryKey, enabled)

    suspend fun setLockTimeout(seconds: Int) = dataSource.savePreference(SettingsDataSource.timeoutKey, seconds)

    /**
     * Stores pattern.name, not pattern.pattern, so the name lookup in datePatternFlow finds it
     * again.
     */
    suspend fun setDatePattern(pattern: DatePatternType) =
        dataSource.savePreference(SettingsDataSource.datePatternKey, pattern.name)

    suspend fun setTimePattern(pattern: TimePatternType) =
        dataSource.savePreference(SettingsDataSource.timePatternKey, pattern.name)

    suspend fun setFontSize(size: Int) = dataSource.savePreference(SettingsDataSource.fontSizeKey, size)

    suspend fun setFlagSecure(enabled: Boolean) = dataSource.savePreference(SettingsDataSource.flagSecureKey, enabled)
}
