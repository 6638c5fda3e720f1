/*
 * Serves as a no-argument click handler that either shows a message or starts an export. When the
 * observed backupItems list is empty it launches AppLockScreenSnackbarJob on scope. Otherwise it
 * hands exportLauncher a file name built from the current time.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.weldelin.itdolan31.crystalpad.features.app_lock.AppLockScreenSnackbarJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackupAction(
    val scope: CoroutineScope,
    val exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val backupItems: State<List<Any?>>,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
) : () -> Any {

    override fun invoke() {
        // The list is read through State at click time, so the check sees the list as it is when
        // invoked, not as it was when this object was built.
        if (backupItems.value.isEmpty()) {
            scope.launch(block = AppLockScreenSnackbarJob(snackbarHostState, context, 3))
        } else {
            // A clock reading of 1700000000000 ms gives crystalpad-backup-1700000000000.zip. The
            // launcher receives this name as its input.
            val fileName: String = "crystalpad-backup-${System.currentTimeMillis()}.zip"
            exportLauncher.launch(fileName)
        }
    }
}
