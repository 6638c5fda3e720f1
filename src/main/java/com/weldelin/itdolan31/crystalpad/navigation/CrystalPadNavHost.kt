/*
 * Maps navigation keys to screens over a back stack the caller owns. Navigating pushes a key;
 * system back and each screen's back action pop the top one. The decorators give every entry its
 * own saved state and view model store. The NoteEdit entry creates its view model through an
 * assisted Hilt factory, passing the key's noteId, which is null for a new note.
 */
package com.weldelin.itdolan31.crystalpad.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import com.weldelin.itdolan31.crystalpad.features.home.HomeScreen
import com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditScreen
import com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditViewModel
import com.weldelin.itdolan31.crystalpad.features.settings.SettingsScreen

/**
 * Home, NoteEdit and Settings over one back stack. Each entry has its own view model store, so
 * every NoteEdit entry gets its own NoteEditViewModel; back pops the top entry.
 */
@Composable
fun CrystalPadNavHost(backStack: NavBackStack<NavKey>) {
    // onBack uses removeLastOrNull, which leaves an empty stack as it is instead of throwing.
    NavDisplay(
        backStack = backStack,
        onBack = { backStack.removeLastOrNull() },
        entryDecorators = listOf(
            rememberSaveableStateHolderNavEntryDecorator(),
            rememberViewModelStoreNavEntryDecorator(),
        ),
        entryProvider = entryProvider {
            entry<Screen.Home> {
                // For example, opening note 7 pushes NoteEdit(7), while -1 pushes NoteEdit(null).
                HomeScreen(
                    onNavigateToSettings = { backStack.add(Screen.Settings) },
                    // -1 is the + button's id for a new note
                    onNavigateToNoteEdit = { id -> backStack.add(Screen.NoteEdit(id.takeIf { it != -1L })) },
                )
            }
            entry<Screen.Settings> {
                SettingsScreen(onBack = { backStack.removeLastOrNull() })
            }
            // Passing key.noteId into the factory ties each view model to the note its entry was
            // opened for, so two NoteEdit entries on the stack never share state.
            entry<Screen.NoteEdit> { key ->
                val viewModel = hiltViewModel<NoteEditViewModel, NoteEditViewModel.Factory>(
                    creationCallback = { factory -> factory.create(key.noteId) }
                )
                NoteEditScreen(viewModel, onNavigateBack = { backStack.removeLastOrNull() })
            }
        },
    )
}
