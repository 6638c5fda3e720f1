package com.weldelin.itdolan31.crystalpad.features.home

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteSortType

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
