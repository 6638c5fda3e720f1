package com.weldelin.itdolan31.crystalpad.features.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteSortType
import com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditUiState
import com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditUiStateUpdater
import com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditViewModel

// Sort bottom sheet items

@Composable // Sort menu
fun sortMenuItems(
    options: List<Pair<NoteSortType, String>>, // List of (NoteSortType, Sorting title)
    model: HomeViewModel,
    showSortMenu: Boolean,
    onDismissRequest: (Boolean) -> Unit,
    sortType: NoteSortType
) {
    // One row per option. The radio is compared against the sortType collected by the screen, so
    // the mark moves only after the view model emits the new type.
    Column {
        options.forEach { (type, title) ->
            DropdownMenuItem( // === One line in the Sort menu ===
                text = { Text(title) },
                onClick = { // Applies the chosen sorting and closes the menu
                    model.setSortType(type)
                    onDismissRequest(false)
                },
                leadingIcon = { // Marks the current sorting type
                    RadioButton(selected = type == sortType, onClick = null)
                }
            )
        }
    }
}

// Note editor body

/**
 * The title and content fields of the note editor. Edits go to the view model through
 * [NoteEditUiStateUpdater]; both fields use the font size from settings.
 */
@Composable
fun HomeScreenContent(
    noteEditViewModel: NoteEditViewModel,
    uiState: State<NoteEditUiState>,
    fontSize: State<Int>,
    modifier: Modifier = Modifier
) {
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
        TextField(
            value = uiState.value.content,
            onValueChange = remember(noteEditViewModel) { NoteEditUiStateUpdater(noteEditViewModel, 1) },
            modifier = Modifier.fillMaxWidth().weight(1f),
            textStyle = textStyle,
            placeholder = { Text("Content") }
        )
    }
}
