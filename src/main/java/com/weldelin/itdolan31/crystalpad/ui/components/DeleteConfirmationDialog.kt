/*
 * Shows a Material alert dialog that only reports the user's choice through the two callbacks. It
 * holds no state, so the caller decides when it appears. The caller must also stop composing it
 * after either callback fires.
 */
package com.weldelin.itdolan31.crystalpad.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Asks before a note is deleted. Cancel and taps outside call [onDismiss]; Delete calls [onConfirm].
 */
@Composable
fun DeleteConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text("Delete")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        text = { Text("Delete this note?") }
    )
}
