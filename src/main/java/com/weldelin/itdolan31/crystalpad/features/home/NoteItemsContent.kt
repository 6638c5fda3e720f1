/*
 * Adds one lazy list item per note, wiring each row's tap to navigation with the note's id and its
 * confirmed delete to the view model, along with the shared date and time patterns.
 */
package com.weldelin.itdolan31.crystalpad.features.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import com.weldelin.itdolan31.crystalpad.features.home.components.NoteItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LazyListScope.noteItems( // noteItems = lazy items (Elements of LazyColumn)
    items: List<NoteEntity>,
    onNavigateToNoteEdit: (Long) -> Unit,
    model: HomeViewModel,
    datePattern: DatePatternType,
    timePattern: TimePatternType
) {
    // The delete is launched on the view model's viewModelScope, so it runs tied to the view
    // model's lifetime and is not tied to the row's composition.
    items(items) { note ->
        NoteItem(
            entity = note,
            onClick = { onNavigateToNoteEdit(note.id) },
            onDelete = { model.viewModelScope.launch { model.delete(note) } },
            datePattern = datePattern,
            timePattern = timePattern
        )
    }
}
