/*
 * Shows the editor for one note: the view model's UI state, keep-screen-on flag and font size are
 * collected as Compose state and passed with the view model to NoteEditContent. Each ON_PAUSE
 * event calls saveNote. The delete icon only sets a dialog flag, and the confirmation dialog then
 * deletes the note and leaves the screen.
 */
package com.weldelin.itdolan31.crystalpad.features.note_edit

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.keepScreenOn
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.weldelin.itdolan31.crystalpad.ui.components.DeleteConfirmationDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteEditScreen(
    noteEditViewModel: NoteEditViewModel, onNavigateBack: () -> Unit
) {

    val uiState = noteEditViewModel.uiState.collectAsState()
    val keepScreenOnState = noteEditViewModel.keepScreenOn.collectAsState()
    val fontSize = noteEditViewModel.fontSize.collectAsState()
    // rememberSaveable keeps the dialog open across activity recreation, such as a rotation.
    val showDialog = rememberSaveable {
        mutableStateOf(false)
    }

    // Saving on pause means edits are written whenever the screen leaves the foreground, without a
    // save button.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        // On Pause
        noteEditViewModel.saveNote()
    }

    // Modifier.keepScreenOn is applied only while the flag is true; the plain Modifier leaves the
    // display's default timeout.
    Scaffold(
        modifier = if (keepScreenOnState.value) Modifier.keepScreenOn() else Modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { showDialog.value = true }) {
                        Icon(Icons.Filled.Delete, contentDescription = null)
                    }
                }
            )
        },
        content = { padding ->
            NoteEditContent(
                noteEditViewModel = noteEditViewModel,
                uiState = uiState,
                fontSize = fontSize,
                modifier = Modifier.padding(padding))
        })

    // The dialog is composed only while the flag is true.
    if (showDialog.value) {
        DeleteConfirmationDialog(
            {
                // The first callback only clears the flag, so the note is left unchanged.
                showDialog.value = false

            },
            {
                // Deletes the note, closes the dialog, then navigates back, in that order.
                noteEditViewModel.deleteNote()
                showDialog.value = false
                onNavigateBack()
            })
    }
}
