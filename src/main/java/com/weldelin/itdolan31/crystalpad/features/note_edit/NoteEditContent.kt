/*
 * Two text fields bound to NoteEditUiState: a single-line title, and a content field that fills
 * the column's remaining height. Each field's onValueChange is a NoteEditUiStateUpdater built with
 * an index, 0 for the title and 1 for the content. It is remembered per view model, so the same
 * callback object is reused across recompositions.
 */
package com.weldelin.itdolan31.crystalpad.features.note_edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * The title and content fields of the note editor. Edits go to the view model through
 * [NoteEditUiStateUpdater]; both fields use the font size from settings.
 */
@Composable
fun NoteEditContent(
    noteEditViewModel: NoteEditViewModel,
    uiState: State<NoteEditUiState>,
    fontSize: State<Int>,
    modifier: Modifier = Modifier
) {
    // One style for both fields, derived from the ambient text style; for example, a stored size
    // of 18 gives 18.sp text.
    val textStyle = LocalTextStyle.current.copy(fontSize = fontSize.value.sp)
    Column(modifier.fillMaxSize()) {
        TextField(
            value = uiState.value.title,
            onValueChange = remember(noteEditViewModel) { NoteEditUiStateUpdater(noteEditViewModel, 0) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle,
            placeholder = { Text("Title") },
            singleLine = true
        )
        // weight(1f) makes this field take all the height left below the title.
        TextField(
            value = uiState.value.content,
            onValueChange = remember(noteEditViewModel) { NoteEditUiStateUpdater(noteEditViewModel, 1) },
            modifier = Modifier.fillMaxWidth().weight(1f),
            textStyle = textStyle,
            placeholder = { Text("Content") }
        )
    }
}
