package com.weldelin.itdolan31.crystalpad.features.note_edit

import kotlinx.coroutines.flow.update

/**
 * Replaces the note's title (type 0) or content (any other type) in the UI state.
 */
class NoteEditUiStateUpdater(
    private val model: NoteEditViewModel,
    private val type: Int,
): (String) -> Unit {
    override fun invoke(
        newText: String,
    ) {
        // update retries the lambda if the state changed concurrently, so no keystroke overwrites
        // another field's edit.
        model._uiState.update { uiState ->
            when (type) {
                // Only 0 selects the title; every other value writes the content.
                0 -> uiState.copy(title = newText)
                else -> uiState.copy(content = newText)
            }
        }
    }

}
