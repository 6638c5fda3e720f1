package com.weldelin.itdolan31.crystalpad.features.note_edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import com.weldelin.itdolan31.crystalpad.core.data.repository.NoteRepository
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NoteEditViewModel(
    private val noteRepository: NoteRepository,
    repository: SettingsRepository,
    private val noteId: Long?,
    ): ViewModel() {

    private val _uiState = MutableStateFlow(NoteEditUiState("", "","", "", false, false))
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
    private suspend fun loadNote(){
        // loadNote is launched from init only when noteId is non-null.
        val note: NoteEntity = noteRepository.getNoteById(noteId!!.toLong())
        _uiState.update { it.copy(title = note.title, content = note.content, originalTitle = note.title, originalContent = note.content) }
    }

    fun saveNote(){
        // The snapshot is taken before launching, so the save writes exactly these values.
        val state = uiState.value
        if(!state.canSave()){
            return
        }
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            val timestamp = System.currentTimeMillis()
            val note = if (noteId == null) {
                NoteEntity(
                    title = state.title, content = state.content, createdAt = timestamp, updatedAt = timestamp
                )
            } else {
                // The stored entity is re-read so its other fields, such as createdAt, keep their
                // stored values.
                val note = noteRepository.getNoteById(noteId.toLong())
                note.copy(
                    title = state.title, content = state.content, updatedAt = timestamp
                )
            }
            noteRepository.save(note)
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
}
