/*
 * Builds the state for the notes list screen. It reads the sort order and the date and time
 * patterns from the settings repository and the notes from the note repository, and exposes each
 * as a StateFlow in viewModelScope. The notes flow combines sortType with the stored notes and
 * sorts the list again whenever either changes. setSortType only writes the setting, and the new
 * order comes back through sortTypeFlow. sortType is shared Eagerly, so it starts when the
 * ViewModel is created. The other flows run only while collected and show their defaults until
 * their first emission.
 */
package com.weldelin.itdolan31.crystalpad.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldelin.itdolan31.crystalpad.core.data.repository.NoteRepository
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteSortType
import com.weldelin.itdolan31.crystalpad.core.domain.model.SettingsConstants
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel для экрана заметок.
 * Содержит логику сортировки списка заметок.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    // для работы с другими репозиториями в конструктор добавляем нужные репозитории
    private val noteRepository: NoteRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {
    /**
     *  Тип сортировки заметок
     */
    val sortType: StateFlow<NoteSortType> =
        settingsRepository.sortTypeFlow.map { typeString ->
            NoteSortType.fromString(typeString)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            NoteSortType.DATE_DESC
        )

    /**
     * Публичный [StateFlow], хранящий список заметок (Note).
     * обновляется при каждом изменении типа сортировки и при каждом изменении заметок.
     */
    val notes: StateFlow<List<NoteEntity>> = combine(sortType, noteRepository.allNotes) { type, notes ->
        when (type) {
            // sortedBy is stable, so notes with the same updatedAt keep the repository order. For
            // example, updatedAt values 5, 2, 9 become 2, 5, 9.
            NoteSortType.DATE_ASC -> {
                notes.sortedBy { note -> note.updatedAt }
            }

            // The same values come out as 9, 5, 2.
            NoteSortType.DATE_DESC -> {
                notes.sortedByDescending { note -> note.updatedAt }
            }

            NoteSortType.TITLE_ASC -> {
                // Titles are compared in lowercase, so "Banana" sorts after "apple" and not before
                // it. lowercase() does not depend on the device locale.
                notes.sortedBy { note -> note.title.lowercase() }
            }

            // This is the reverse of the order above, so "cherry" comes before "Banana" and then
            // "apple".
            NoteSortType.TITLE_DESC -> {
                notes.sortedByDescending { note -> note.title.lowercase() }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = emptyList()
    )

    /**
     * A null pattern from the repository is replaced by the default, and the initial value is the
     * same default.
     */
    val datePattern: StateFlow<DatePatternType> = settingsRepository.datePatternFlow.map { pattern ->
        pattern ?: SettingsConstants.DEFAULT_DATE_PATTERN
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SettingsConstants.DEFAULT_DATE_PATTERN
    )
    /**
     * Same as datePattern, using the default time pattern.
     */
    val timePattern: StateFlow<TimePatternType> = settingsRepository.timePatternFlow.map { pattern ->
        pattern ?: SettingsConstants.DEFAULT_TIME_PATTERN
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SettingsConstants.DEFAULT_TIME_PATTERN
    )

    /**
     * Stores the chosen order; [sortType] and the list follow it.
     */
    fun setSortType(type: NoteSortType) {
        // Starts the write and returns at once. sortType and notes change only when the stored
        // value comes back through the flow.
        viewModelScope.launch { settingsRepository.setSortType(type.name) }
    }

    /**
     * This does not change notes directly. The list is updated only when allNotes emits.
     */
    suspend fun delete(note: NoteEntity) = noteRepository.delete(note)
}
