/*
 * Writes notes and backups into the public Downloads folder, each under a new time-stamped name,
 * on the IO dispatcher.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import android.os.Environment
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// A new file in the public Downloads folder; the time in the name keeps each one apart.
private fun downloadsFile(prefix: String, extension: String): File {
    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    // mkdirs creates the folder when it is missing and does nothing when it already exists.
    downloads.mkdirs()
    return File(downloads, "$prefix-${System.currentTimeMillis()}.$extension")
}

object ExportUtils {
    /**
     * Writes every note, its title on one line and its content below, into one text file in
     * Downloads, a blank line between notes. Returns the file.
     */
    suspend fun exportNotesToTxt(context: Context, notes: List<NoteEntity>): File = withContext(Dispatchers.IO) {
        downloadsFile("crystalpad-notes", "txt").apply {
            // For example, notes A/x and B/y are written as "A\nx\n\nB\ny". With no notes the file
            // is empty.
            writeText(notes.joinToString("\n\n") { note -> "${note.title}\n${note.content}" })
        }
    }
}

/**
 * Moves a backup made by [BackupManager.createBackupToTempFile] into Downloads. Returns the new file.
 */
suspend fun saveBackupFile(context: Context, tempFile: File): File = withContext(Dispatchers.IO) {
    // The temp file is deleted only after copyTo returns. copyTo does not overwrite and throws if
    // the target exists, which the time-stamped name makes unlikely.
    downloadsFile("crystalpad-backup", "db").also { target ->
        tempFile.copyTo(target)
        tempFile.delete()
    }
}
