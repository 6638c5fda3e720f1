/*
 * Renders the notes list screen from four view-model flows (sort type, date pattern, time pattern
 * and notes), collected as Compose state so each emission recomposes the screen. Notes go into a
 * LazyColumn through noteItems, and each row leaves the screen through onNavigateToNoteEdit with
 * its id. A top-bar overflow menu either calls onNavigateToSettings or raises showSortMenu, which
 * opens a modal bottom sheet whose choice is sent back to the view model. The add button passes
 * -1L to onNavigateToNoteEdit in place of a note id.
 */
package com.weldelin.itdolan31.crystalpad.features.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldelin.itdolan31.crystalpad.R
import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteSortType

/**
 * The opt-in is needed because ModalBottomSheet is experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen( // Screen Root
    viewModel: HomeViewModel = hiltViewModel(),
    onNavigateToSettings: () -> Unit,
    onNavigateToNoteEdit: (Long) -> Unit,
) {
    // The flag lives at screen level because the top bar's Sort item sets it and the sheet below
    // the Scaffold reads it; rememberSaveable keeps the sheet open across configuration changes,
    // unlike the plain remember used for the top-bar menu.
    var showSortMenu by rememberSaveable { mutableStateOf(false) } // State to manage Sort Menu

    // sortType is read here only to mark the current choice in the sheet; the screen itself never
    // reorders notes.
    val sortType by viewModel.sortType.collectAsState()
    val datePattern by viewModel.datePattern.collectAsState()
    val timePattern by viewModel.timePattern.collectAsState()
    // Rows appear in the order the view model emits, so a new sort type shows up once the view
    // model emits a reordered list.
    val notes by viewModel.notes.collectAsState() // List of notes to pass to LazyColumn

    Scaffold(

        topBar = { // TopBar -> Menu ("Settings" and "Sort" items)
            var isMenuExpanded by remember { mutableStateOf(false) } // State to manage TopBar Menu

            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The button only opens the dropdown; the items below close it again before
                // acting.
                IconButton(          // Button [...]
                    onClick = { isMenuExpanded = true }
                ) {
                    Icon(Icons.Default.MoreVert, contentDescription = "Menu")
                }
                DropdownMenu(
                    expanded = isMenuExpanded,
                    onDismissRequest = { isMenuExpanded = false }
                ) {
                    DropdownMenuItem(
                        text = { Text("Settings") },
                        onClick = {
                            isMenuExpanded = false
                            onNavigateToSettings()
                        },
                        leadingIcon = { Icon(Icons.Default.Settings, contentDescription = null) }
                    )
                    // The dropdown is closed in the same click that raises showSortMenu, so it is
                    // not left open behind the sheet.
                    DropdownMenuItem(
                        text = { Text("Sort") },
                        onClick = { // Closes the menu and opens the Sort bottom sheet
                            isMenuExpanded = false
                            showSortMenu = true
                        },
                        leadingIcon = { Icon(Icons.Default.List, contentDescription = null) }
                    )
                }
            }
        },
        floatingActionButton = {
            IconButton(onClick = { onNavigateToNoteEdit(-1L) }) {
                // The icon has no content description, and its click passes -1L instead of a real
                // note id.
                Icon(painter = painterResource(R.drawable.ic_add), contentDescription = null)
            }
        }
    ) { innerPadding -> // List of Notes
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // The view model is handed down so each row can launch its own delete, and both
            // patterns are shared so every row formats createdAt the same way.
            noteItems(notes, onNavigateToNoteEdit, viewModel, datePattern, timePattern)
        }
    }

    // Bottom sheet to choose sorting type
    if (showSortMenu) {

        // stringResource needs a composable context, so the labels are resolved here, only while
        // the sheet is shown; the list order is the order of the rows in the sheet.
        val options = listOf( // options datatype = Pair
            NoteSortType.DATE_DESC to stringResource(R.string.sort_date_desc),
            NoteSortType.DATE_ASC to stringResource(R.string.sort_date_asc),
            NoteSortType.TITLE_ASC to stringResource(R.string.sort_title_asc),
            NoteSortType.TITLE_DESC to stringResource(R.string.sort_title_desc),
        )

        // Swiping the sheet away or tapping outside only clears the flag and leaves the sort type
        // unchanged.
        ModalBottomSheet(
            onDismissRequest = { showSortMenu = false }
        ) {
            // The setter lambda lets sortMenuItems close the sheet after setSortType; the
            // showSortMenu passed here is always true, since this runs only inside the if.
            sortMenuItems(options, viewModel, showSortMenu, { showSortMenu = it }, sortType)
        }
    }
}
