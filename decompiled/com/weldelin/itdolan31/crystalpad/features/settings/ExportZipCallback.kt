/*
 * Receives an activity-result value as an untyped argument and casts it to a nullable Uri. When a
 * Uri is present, it launches SettingsScreenExportZipJob on scope with the snackbar host, model,
 * context and that Uri.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExportZipCallback(
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val model: SettingsViewModel,
    val context: Context,
    val variant: Int,
) : (Any?) -> Any {

    override fun invoke(uriArg: Any?) {
        // A null result launches nothing and shows no message.
        val uri: Uri? = uriArg as Uri?
        if (uri != null) {
            // Variant 0 runs job 0, every other variant runs job 1
            val jobVariant: Int = if (variant == 0) 0 else 1
            scope.launch(block = SettingsScreenExportZipJob(snackbarHostState, model, context, uri, jobVariant))
        }
    }
}
