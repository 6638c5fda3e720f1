package com.weldelin.itdolan31.crystalpad.features.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldelin.itdolan31.crystalpad.core.data.repository.NoteRepository
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository
import com.weldelin.itdolan31.crystalpad.core.domain.model.Note
import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteSortType
import com.weldelin.itdolan31.crystalpad.core.domain.model.SettingsConstants
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel для экрана заметок.
 * Содержит логику сортировки списка заметок.
 */
class HomeViewModel(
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
     * обновляется при каждом изменении типа сортировки.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val notes: StateFlow<List<Note>> = sortType.mapLatest { type ->
        val notes = noteRepository.allNotes.first()

        // Notes are read once per sort-type change through first(), so edits to notes reach this
        // list only when sortType emits again; mapLatest cancels a read still running when a newer
        // type arrives.
        when (type) {
            NoteSortType.DATE_ASC -> {
                // Sorts by updatedAt; notes with equal values keep repository order because
                // sortedBy is stable.
                notes.sortedBy { note -> note.updatedAt }
            }

            NoteSortType.DATE_DESC -> {
                notes.sortedByDescending { note -> note.updatedAt }
            }

            NoteSortType.NAME_ASC -> {
                // Lowercasing makes name order case-insensitive: "apple" comes before "Banana".
                notes.sortedBy { note -> note.title.lowercase() }
            }

            NoteSortType.NAME_DESC -> {
                notes.sortedByDescending { note -> note.title.lowercase() }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = emptyList()
    )

    /**
     * A null pattern from settings falls back to the default, which is also the value before the
     * first emission.
     */
    val datePattern: StateFlow<String> = settingsRepository.datePatternFlow.map { pattern ->
        pattern ?: SettingsConstants.DEFAULT_DATE_PATTERN
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SettingsConstants.DEFAULT_DATE_PATTERN
    )
    val timePattern: StateFlow<String> = settingsRepository.timePatternFlow.map { pattern ->
        pattern ?: SettingsConstants.DEFAULT_TIME_PATTERN
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = SettingsConstants.DEFAULT_TIME_PATTERN
    )
}
