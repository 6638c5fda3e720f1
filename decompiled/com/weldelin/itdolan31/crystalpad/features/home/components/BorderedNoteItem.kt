/*
 * Renders one note as a list entry: a bordered, clickable card with an optional one-line title, an
 * optional description clipped to six lines, and a full-width footer button showing the note's
 * formatted timestamp. Tapping the card body calls onClick. The footer button never deletes
 * directly: it only raises showDialog. The dialog, kept in saveable state, then calls onDelete on
 * confirm or just closes on dismiss. The date and time patterns come in as parameters, and the
 * item passes them to Prefs unchanged for formatting.
 */
package com.weldelin.itdolan31.crystalpad.features.home.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldelin.itdolan31.crystalpad.core.data.local.Prefs
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import com.weldelin.itdolan31.crystalpad.ui.components.DeleteConfirmationDialog
import com.weldelin.itdolan31.crystalpad.ui.theme.ButtonColorScheme
import com.weldelin.itdolan31.crystalpad.ui.theme.NoteTypography

/**
 * Shows one note as a bordered card; tapping the card calls onClick. A blank title or description
 * is left out, and the footer button shows the note's timestamp formatted with the given date and
 * time patterns; tapping it asks to delete the note.
 */
@Composable
fun NoteItem(
    entity: NoteEntity, onClick: () -> Unit, onDelete: () -> Unit
    , datePatternType: DatePatternType, timePatternType: TimePatternType) {

    val showMenu = rememberSaveable { mutableStateOf(false) }
    // rememberSaveable keeps the dialog's open state across configuration changes such as
    // rotation.
    val showDialog = rememberSaveable { mutableStateOf(false) }
    // Modifiers apply in order, so the 4dp padding sits outside the border. Because clickable
    // comes last, the whole bordered area takes taps. The footer Button consumes its own taps, so
    // pressing it opens the dialog without also firing onClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .border(
                width = 0.8.dp,
                color = MaterialTheme.colorScheme.primary,
                shape = RoundedCornerShape(16.dp),
            )
            .clickable(onClick = onClick),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Blank or whitespace-only titles are skipped so the card has no empty header row.
                // The title is kept to one ellipsized line.
                if (entity.title.isNotBlank()) {
                    Text(
                        text = entity.title,
                        modifier = Modifier.padding(start = 6.dp, top = 4.dp, end = 6.dp),
                        textAlign = TextAlign.Center,
                        style = NoteTypography.headlineSmall,
                        color = MaterialTheme.colorScheme.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The description is limited to six lines so long notes don't stretch the list
                // item.
                if (entity.description.isNotBlank()) {
                    Text(
                        text = entity.description, modifier = Modifier.padding(6.dp),
                        textAlign = TextAlign.Start, style = NoteTypography.bodyMedium,
                        maxLines = 6, overflow = TextOverflow.Ellipsis,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
                // Read during composition because CompositionLocals can't be read inside
                // non-composable callbacks.
                val context = LocalContext.current

                // Its click only sets showDialog, so removing a note always takes two steps: this
                // tap, then the dialog's confirmation.
                Button(
                    shape = RectangleShape,
                    onClick = {
                        showDialog.value = true
                    },
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                    colors = ButtonColorScheme.current.actionButtonColors
                ) {
                    // Formatting goes through Prefs with the passed pattern types, so every item
                    // follows the same user-chosen format.
                    Text(
                        text = Prefs.getFormattedNoteDate(
                            context = context,
                            timestamp = entity.timestamp,
                            datePatternType = datePatternType,
                            timePatternType = timePatternType),
                        color = MaterialTheme.colorScheme.primary,
                        style = NoteTypography.labelLarge
                    )
                }
            }
        })

    // The dialog is composed only while showDialog is true, and both of its callbacks clear the
    // flag, so either choice closes it.
    if (showDialog.value) {
        // The first callback only hides the dialog and leaves the note untouched; only the second
        // reaches onDelete.
        DeleteConfirmationDialog(
            {
                showDialog.value = false
            },
            {
                // The callback runs first, then the dialog is dismissed.
                onDelete()
                // Because the flag is cleared after onDelete returns, an exception from onDelete
                // leaves the dialog showing.
                showDialog.value = false
            }
        )

    }
}
