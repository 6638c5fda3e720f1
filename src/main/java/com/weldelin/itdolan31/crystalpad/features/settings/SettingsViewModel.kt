/*
 * Backs the settings screen. Each setting is an eagerly shared StateFlow with a default, and every
 * setter launches one repository write in viewModelScope. Writes are not awaited: a new value
 * reaches the UI when the store emits it back through the same flows. Two suspend functions bring
 * files in: importNotes makes one note from a text file, and performRestore saves every note from
 * a BackupManager file.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import com.weldelin.itdolan31.crystalpad.core.data.repository.NoteRepository
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository
import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.SettingsConstants
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel для экрана настроек: текущие значения настроек, их изменение, импорт и восстановление
 * заметок.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val noteRepository: NoteRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    // Each setting reads as its default until the store emits.
    private fun <T> Flow<T>.state(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initialValue)

    /**
     * Collected from construction onward. It is empty before Room's first emission, so an empty
     * list does not yet mean there are no notes.
     */
    val notes: StateFlow<List<NoteEntity>> = noteRepository.allNotes.state(emptyList())
    val theme: StateFlow<String> = settingsRepository.themeFlow.state(SettingsConstants.DEFAULT_THEME)
    val isKeepScreenOn: StateFlow<Boolean> = settingsRepository.keepScreenOnFlow.state(false)
    /**
     * Exposes only whether a password exists, never the password itself.
     */
    val isPasswordSet: StateFlow<Boolean> = settingsRepository.passwordFlow.map { it.isNotEmpty() }.state(false)
    val isBiometryEnabled: StateFlow<Boolean> = settingsRepository.biometryFlow.state(false)
    val lockTimeout: StateFlow<Int> = settingsRepository.lockTimeoutFlow.state(0)
    /**
     * A null from the repository, meaning an unknown stored name, becomes the default, so the
     * screen always has a pattern to show; timePattern does the same.
     */
    val datePattern: StateFlow<DatePatternType> = settingsRepository.datePatternFlow
        .map { it ?: SettingsConstants.DEFAULT_DATE_PATTERN }.state(SettingsConstants.DEFAULT_DATE_PATTERN)
    val timePattern: StateFlow<TimePatternType> = settingsRepository.timePatternFlow
        .map { it ?: SettingsConstants.DEFAULT_TIME_PATTERN }.state(SettingsConstants.DEFAULT_TIME_PATTERN)
    /**
     * 16 is shown until the stored font size arrives.
     */
    val fontSize: StateFlow<Int> = settingsRepository.fontSizeFlow.state(16)
    val isFlagSecureEnabled: StateFlow<Boolean> = settingsRepository.flagSecureFlow.state(false)

    /**
     * The launched write belongs to viewModelScope, so it is cancelled if the view model is
     * cleared before it finishes.
     */
    private fun save(block: suspend SettingsRepository.() -> Unit) {
        viewModelScope.launch { settingsRepository.block() }
    }

    fun toggleKeepScreenOn(context: Context, enabled: Boolean) = save { setKeepScreenOn(enabled) }

    fun toggleFlagSecure(context: Context, enabled: Boolean) = save { setFlagSecure(enabled) }

    fun setBiometryEnabled(enabled: Boolean) = save { setBiometryEnabled(enabled) }

    fun setPassword(context: Context, password: String) = save { setPassword(password) }

    /**
     * Stores the empty string, which every reader treats as no password, so clearing unlocks
     * nothing new.
     */
    fun clearPassword(context: Context) = save { setPassword("") }

    fun setLockTimeout(seconds: Int) = save { setLockTimeout(seconds) }

    fun setDatePattern(pattern: DatePatternType) = save { setDatePattern(pattern) }

    fun setTimePattern(pattern: TimePatternType) = save { setTimePattern(pattern) }

    fun setFontSize(context: Context, size: Int) = save { setFontSize(size) }

    fun updateTheme(theme: String) = save { setTheme(theme) }

    fun deleteAllNotes() {
        viewModelScope.launch { noteRepository.deleteAll() }
    }

    /**
     * Makes a note of a text file: its name without ".txt" is the title, its text the content.
     * Returns false, and saves nothing, when the file can't be read or is empty.
     */
    suspend fun importNotes(context: Context, uri: Uri): Boolean {
        // runCatching turns a read failure into null, and a null stream also yields null, so both
        // end in the false return below.
        val text = withContext(Dispatchers.IO) {
            runCatching {
                context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }
            }.getOrNull()
        }
        if (text.isNullOrEmpty()) return false
        val now = System.currentTimeMillis()
        // For example, "Shopping.txt" becomes "Shopping". "notes.TXT" keeps its suffix, because
        // removeSuffix is case-sensitive.
        val title = displayName(context, uri).removeSuffix(".txt")
        // Goes through NoteRepository.save, which inserts a note whose id is 0 and updates any
        // other.
        noteRepository.save(NoteEntity(title = title, content = text, createdAt = now, updatedAt = now))
        return true
    }

    /**
     * Puts the notes of a backup made by [BackupManager] back; a stored note with the same id is
     * replaced. Returns false, and changes nothing, when the file is no such backup.
     */
    suspend fun performRestore(context: Context, uri: Uri, password: String?): Boolean {
        val notes = BackupManager.readBackup(context, uri) ?: return false
        // saveAll uses REPLACE, so restoring the same backup twice leaves one copy of each note,
        // and notes missing from the backup stay.
        noteRepository.saveAll(notes)
        return true
    }

    // The name the document provider gives, else the last segment of the uri.
    private fun displayName(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
}
