package com.weldelin.itdolan31.crystalpad.features.note_edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import com.weldelin.itdolan31.crystalpad.core.data.repository.NoteRepository
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [noteId] comes from the nav key through [Factory]; null opens a new note.
 */
@HiltViewModel(assistedFactory = NoteEditViewModel.Factory::class)
class NoteEditViewModel @AssistedInject constructor(
    private val noteRepository: NoteRepository,
    repository: SettingsRepository,
    @Assisted private val noteId: Long?,
    ): ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(noteId: Long?): NoteEditViewModel
    }

    // Written by NoteEditUiStateUpdater as the fields are edited.
    val _uiState = MutableStateFlow(NoteEditUiState("", "","", "", false, false))
    val uiState = _uiState.asStateFlow()
    /**
     * The repository flow stays collected for 5 s after the last subscriber leaves. The value is
     * false until the first emission.
     */
    val keepScreenOn = repository.keepScreenOnFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )
    /**
     * Until the repository emits, the font size is 16.
     */
    val fontSize = repository.fontSizeFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        16
    )
    init {
        if (noteId == null) {
            // Only a null id marks the note as new. Existing notes skip the blank-content check in
            // canSave.
            _uiState.update { it.copy(isNewNote = true) }
        } else {
            viewModelScope.launch {
                loadNote()
            }
        }
    }

    var note: NoteEntity? = null
    private var saveJob: Job? = null
    // The id of the stored note: noteId, or the id a new note got at its first save, so later saves
    // update that row instead of inserting another.
    private var savedNoteId: Long? = noteId
    private suspend fun loadNote(){
        // loadNote is launched from init only when noteId is non-null.
        val note: NoteEntity = noteRepository.getNoteById(noteId!!)
        _uiState.update { it.copy(title = note.title, content = note.content, originalTitle = note.title, originalContent = note.content) }
    }

    fun saveNote(){
        // The snapshot is taken before launching, so the save writes exactly these values.
        val state = uiState.value
        if(!state.canSave()){
            return
        }
        // A save still running finishes first, so a new note's second save sees the id of its first.
        // NonCancellable: leaving the editor clears this view model, and the save must still finish.
        val previousSave = saveJob
        saveJob = viewModelScope.launch(NonCancellable) {
            previousSave?.join()
            val timestamp = System.currentTimeMillis()
            val id = savedNoteId
            val note = if (id == null) {
                NoteEntity(
                    title = state.title, content = state.content, createdAt = timestamp, updatedAt = timestamp
                )
            } else {
                // The stored entity is re-read so its other fields, such as createdAt, keep their
                // stored values.
                val note = noteRepository.getNoteById(id)
                note.copy(
                    title = state.title, content = state.content, updatedAt = timestamp
                )
            }
            savedNoteId = noteRepository.save(note)
            // Originals come from the snapshot, not `it`. Text typed while saving therefore still
            // counts as unsaved.
            _uiState.update {
                it.copy(
                    originalTitle = state.title,
                    originalContent = state.content,
                    isDeleted = false,
                    isNewNote = false
                )
            }
        }
    }

    /**
     * Marks the note deleted, so no later save writes it again, and deletes the stored note once a
     * save still running has finished.
     */
    fun deleteNote() {
        _uiState.update { it.copy(isDeleted = true) }
        viewModelScope.launch(NonCancellable) {
            saveJob?.join()
            savedNoteId?.let { noteRepository.delete(noteRepository.getNoteById(it)) }
        }
    }
}
