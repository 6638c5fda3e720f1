package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState

/**
 * Shows a snackbar for a string resource.
 */
internal suspend fun showSnackbarForResource(
    snackbarHostState: SnackbarHostState,
    context: Context,
    messageResId: Int
) {
    // showSnackbar takes text, so the resource is resolved first; the call then suspends until the
    // snackbar is dismissed.
    val message = context.getString(messageResId)
    snackbarHostState.showSnackbar(message)
}

/**
 * Exports the notes and shows the resulting message in a snackbar.
 */
internal suspend fun exportNotesToSnackbar(
    snackbarHostState: SnackbarHostState,
    viewModel: SettingsViewModel,
    context: Context,
    uri: Uri
) {
    // The snackbar appears only after exportNotes returns its message.
    val message = viewModel.exportNotes(context, uri)
    snackbarHostState.showSnackbar(message)
}

/**
 * Imports the notes and shows the resulting message in a snackbar.
 */
internal suspend fun importNotesToSnackbar(
    snackbarHostState: SnackbarHostState,
    viewModel: SettingsViewModel,
    context: Context,
    uri: Uri
) {
    // The snackbar appears only after importNotes returns its message.
    val message = viewModel.importNotes(context, uri)
    snackbarHostState.showSnackbar(message)
}
