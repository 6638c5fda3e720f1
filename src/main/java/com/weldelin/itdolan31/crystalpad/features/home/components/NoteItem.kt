/*
 * Draws one note as a clickable card with its title, up to three lines of content, and its
 * createdAt rendered as a date and a time, plus an overflow menu at the end of the row. Menu and
 * dialog visibility are per-row remembered state, and the path to deletion goes tap the overflow
 * button, choose Delete, then confirm. formatDateTime turns epoch milliseconds and a pattern
 * string into the displayed text.
 */
package com.weldelin.itdolan31.crystalpad.features.home.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.weldelin.itdolan31.crystalpad.R
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The "Delete" menu item only opens a confirmation dialog. onDelete is called from the dialog's
 * confirm button.
 */
@Composable
fun NoteItem( // One line in LazyColumn ("Note")
    entity: NoteEntity,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    datePattern: DatePatternType,
    timePattern: TimePatternType
) {

    // Plain remember means the menu state is dropped when the row leaves composition, for example
    // when it is scrolled out of the LazyColumn.
    var isContextExpanded by remember { mutableStateOf(false) }
    // The dialog keeps its own flag so it can stay open after the Delete item has closed the menu.
    var showDeleteDialog by remember { mutableStateOf(false) }

    // The whole card opens the note; the overflow IconButton handles its own click, so tapping it
    // opens the menu instead.
    Card(onClick = onClick) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // weight(1f) gives the text column all the width the menu Box leaves, so long text is
            // truncated instead of pushing the button off the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
            ) {
                // A title longer than one line ends in an ellipsis.
                Text( // Title
                    text = entity.title,
                    color = MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )

                // Content is capped at three lines and ends in an ellipsis when cut.
                Text( // Some content...
                    text = entity.content,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyMedium
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(  // Date Range icon
                        painter = painterResource(R.drawable.ic_date_range),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    // Date and time come from the same entity.createdAt, formatted twice with the
                    // two patterns.
                    Text(     // Date
                        text = formatDateTime(entity.createdAt, datePattern.pattern),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The spacer separates the date group from the time group by 8dp.
                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )
                    Icon(  // Schedule icon
                        painter = painterResource(R.drawable.ic_schedule),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    // formatDateTime builds a new SimpleDateFormat on each call, so no formatter
                    // is shared between calls; for example, a pattern of HH:mm would render a
                    // createdAt of 14:05 local time as 14:05, and a malformed pattern makes the
                    // SimpleDateFormat constructor throw IllegalArgumentException.
                    Text(   // Time
                        text = formatDateTime(entity.createdAt, timePattern.pattern),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // The Box gives the DropdownMenu an anchor, so the menu opens at the overflow button.
            Box(
                contentAlignment = Alignment.TopStart // Alignment inside Box
            ) {
                IconButton(
                    onClick = { isContextExpanded = true }
                ) {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = null             // This icon placed at the end of the line
                    )
                }
                // The menu holds a single Delete item, which only switches from the menu to the
                // dialog.
                DropdownMenu(
                    expanded = isContextExpanded,
                    onDismissRequest = { isContextExpanded = false }
                ) {
                    DropdownMenuItem(
                        text = { Text("Delete") },
                        onClick = { // Closes the menu and asks for confirmation
                            isContextExpanded = false
                            showDeleteDialog = true
                        }
                    )
                }
            }
        }
    }

    // The dialog shows the note's title as its text so the user can see which note is being
    // deleted.
    if (showDeleteDialog) {
        // Confirm clears showDeleteDialog before calling onDelete. The dialog then closes even
        // if the row stays. Cancel and outside taps only close it.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDeleteDialog = false
                        onDelete()
                    }
                ) {
                    Text("Delete")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    Text("Cancel")
                }
            },
            text = { Text(entity.title) }
        )
    }
}

/**
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the device's locale and time zone.
 */
fun formatDateTime(millis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
