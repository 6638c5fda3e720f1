/*
 * Exports all notes as a zip archive, and also hands channel items to coroutines. The export
 * writes a manifest, then each note's JSON and image files under notes/<id>/, into a cache temp
 * file. Only after the zip is closed is that file copied to the target Uri. The result is a
 * display string: a success message, a not-found message or the exception text. The temp file is
 * deleted either way.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.weldelin.itdolan31.crystalpad.R
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Each pass takes at most one extra waiting item. With a, b and c queued, a is dropped, b is
 * launched, then c. Launches are not awaited, so processing can overlap.
 */
internal fun <T : Any> launchForLatestItems(
    channel: ReceiveChannel<T>, processor: ItemProcessor, firstState: ol1, secondState: ol1,
): suspend CoroutineScope.() -> Unit = {
    for (item in channel) {
        // Skip ahead to the newest queued item, if one is already waiting
        val latest = channel.tryReceive().getOrNull() ?: item
        launch { processItem(latest, processor, firstState, secondState) }
    }
}

// Packs all notes and their image attachments into a temporary zip, then copies it to the chosen document
internal fun exportNotesToFile(
    mediaRoot: ImportEnvironment, sourceFile: Uri,
): suspend CoroutineScope.() -> String = {
    val tempFile = File.createTempFile("export-", ".zip", mediaRoot.context.cacheDir)
    try {
        // The zip must be fully closed here, before the copy below reads the temp file.
        ZipOutputStream(tempFile.outputStream()).use { zipOut ->
            zipOut.putNextEntry(ZipEntry("manifest.json"))
            val manifestJson = JSONObject().apply {
                put("version", 2)
            }
            zipOut.write(manifestJson.toString().toByteArray())
            zipOut.closeEntry()

            // Directory entries are written explicitly with a trailing slash, so empty folders
            // still appear.
            zipOut.putNextEntry(ZipEntry("notes/"))
            zipOut.closeEntry()

            val notes = mediaRoot.noteStore.allNotes().loadAll()

            for (note in notes) {
                zipOut.putNextEntry(ZipEntry("notes/${note.id}/"))
                zipOut.closeEntry()

                zipOut.putNextEntry(ZipEntry("notes/${note.id}/note.json"))
                val noteJson = JSONObject().apply {
                    put("title", note.title)
                    put("content", note.content)
                    put("created_at", note.createdAt)
                    put("updated_at", note.updatedAt)
                }
                zipOut.write(noteJson.toString().toByteArray())
                zipOut.closeEntry()

                val mediaParent = File(mediaRoot.context.filesDir, "media/${note.id}")
                // listFiles returns null when the folder is missing, so notes without media get no
                // media/ entry.
                val mediaDir = mediaParent.listFiles()
                if (mediaDir != null) {
                    zipOut.putNextEntry(ZipEntry("notes/${note.id}/media/"))
                    zipOut.closeEntry()

                    // Only image attachments are exported
                    mediaDir.filter { it ->
                        val ext = it.name.substringAfterLast('.', "").lowercase()
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                            ?.startsWith("image/") == true
                    }.forEach { it ->
                        zipOut.putNextEntry(ZipEntry("notes/${note.id}/media/${it.name}"))
                        // use closes only the source file; zipOut stays open for the next entry.
                        it.inputStream().use { input -> input.copyTo(zipOut) }
                        zipOut.closeEntry()
                    }
                }
            }
        }

        val result = copyToTarget(mediaRoot.context, tempFile, sourceFile)
        result
    } catch (ex: Exception) {
        // Errors, including those from copyToTarget, come back as text rather than being thrown.
        ex.toString()
    } finally {
        tempFile.delete()
    }
}

private fun copyToTarget(
    parent: Context, tempFile: File, target: Uri,
): String {
    // If the resolver returns a null stream, the result is the not-found message naming the target
    // Uri.
    val output = parent.contentResolver.openOutputStream(target)
        ?: return parent.getString(R.string.error_file_not_found, target)
    output.use { fout ->
        tempFile.inputStream().use { finData -> finData.copyTo(fout) }
    }
    return parent.getString(R.string.export_successful)
}
