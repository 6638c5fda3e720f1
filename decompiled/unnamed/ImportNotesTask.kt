/*
 * Imports notes from a zip archive behind a content Uri and returns a user-facing message string
 * in place of throwing. The archive is copied to a cache file and its manifest version is checked.
 * Each notes/<name>/ directory entry is then read from its note.json into a NoteFile, and that
 * directory's media files are extracted into a per-note cache folder. The collected results go to
 * environment.saveImportedNotes in one database transaction, so nothing is saved unless every note
 * directory parses.
 */
package unnamed

import android.net.Uri
import androidx.room.withTransaction
import com.weldelin.itdolan31.crystalpad.R
import java.io.File
import java.util.zip.ZipException
import java.util.zip.ZipFile
import org.json.JSONException
import org.json.JSONObject

class ImportNotesTask(
    private val environment: ImportEnvironment,
    private val uri: Uri
) {

    suspend fun importNotes(): String {
        val context = environment.context
        // This runs before the try, so a failure creating the temp file propagates to the caller
        // instead of becoming a message.
        val tempZip = File.createTempFile("import-", ".zip", context.cacheDir)
        val tempMediaDir = File(context.cacheDir, "import-media-" + System.currentTimeMillis())

        return try {
            // A null stream yields the not-found message; this early return, like every other,
            // still runs the finally cleanup.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                tempZip.outputStream().use { out ->
                    inputStream.copyTo(out)
                }
            } ?: return context.getString(R.string.error_file_not_found, uri)

            ZipFile(tempZip).use { zip ->
                val manifestEntry = zip.getEntry("manifest.json")
                    ?: return context.getString(R.string.error_file_not_found, "manifest.json")

                val manifestJson = try {
                    JSONObject(zip.getInputStream(manifestEntry).bufferedReader().use { it.readText() })
                } catch (e: JSONException) {
                    return context.getString(R.string.error_file_not_json, "manifest.json")
                }
                // A missing "version" key reads as 0, which the check below rejects.
                val version = manifestJson.optInt("version", 0)

                // Supported format versions are 1 and 2
                if (version < 1 || version >= 3) {
                    return context.getString(R.string.error_version_not_supported, version)
                }

                // Matches only directory entries exactly one level under notes/, e.g. "notes/a/"
                // but not "notes/a/media/" or "notes/a/note.json". An archive that lists files
                // without explicit directory entries therefore reports no notes found.
                val noteDirRegex = "^notes/[^/]+/$".toRegex()
                val noteDirs = zip.entries().toList()
                    .map { it.name }
                    .filter { it.matches(noteDirRegex) }

                if (noteDirs.isEmpty()) {
                    return context.getString(R.string.error_no_notes_found)
                }

                tempMediaDir.mkdirs()
                val importedNotes = mutableListOf<SaveResult>()

                // One missing or malformed note.json aborts the whole import before anything is
                // saved.
                for (noteDirPath in noteDirs) {
                    val noteEntry = zip.getEntry("$noteDirPath" + "note.json")
                        ?: return context.getString(R.string.error_file_not_found, "$noteDirPath" + "note.json")

                    val noteJson = try {
                        JSONObject(zip.getInputStream(noteEntry).bufferedReader().use { it.readText() })
                    } catch (e: JSONException) {
                        return context.getString(R.string.error_file_not_json, "$noteDirPath" + "note.json")
                    }

                    val title = noteJson.optString("title", "")
                    val content = noteJson.optString("content", "")
                    // created_at falls back to timestamp, then to the current time, so a note with
                    // only "timestamp" gets that value for both dates.
                    val createdAt = noteJson.optLong("created_at", noteJson.optLong("timestamp", System.currentTimeMillis()))
                    val updatedAt = noteJson.optLong("updated_at", noteJson.optLong("timestamp", System.currentTimeMillis()))

                    // Newlines in the title become spaces, so "a\nb" is stored as "a b".
                    val note = NoteFile(
                        0L,
                        title.replace("\n", " "),
                        content,
                        createdAt,
                        updatedAt,
                        false,
                        null
                    )

                    // Turns "notes/abc/" into "abc", the name of this note's folder under
                    // tempMediaDir.
                    var folderName = noteDirPath.removePrefix("notes/")
                    if (folderName.endsWith("/")) {
                        folderName = folderName.substring(0, folderName.length - 1)
                    }

                    val mediaEntries = zip.entries().toList()
                        .filter { it.name.startsWith("$noteDirPath" + "media/") }
                        .filter { !it.isDirectory }
                    // Stays null when the note has no media files.
                    var mediaFolder: File? = null

                    if (mediaEntries.isNotEmpty()) {
                        mediaFolder = File(tempMediaDir, folderName)
                        mediaFolder.mkdirs()

                        for (entry in mediaEntries) {
                            val relativePath = entry.name.removePrefix("$noteDirPath" + "media/")
                            // Skips an entry whose name equals the media prefix itself.
                            if (relativePath.isEmpty()) continue

                            val outputFile = File(mediaFolder, relativePath)
                            // Skip entries whose path would leave the temporary media folder
                            if (!outputFile.canonicalPath.startsWith(tempMediaDir.canonicalPath + File.separator)) continue
                            outputFile.parentFile?.mkdirs()
                            zip.getInputStream(entry).use { input ->
                                outputFile.outputStream().use { out ->
                                    input.copyTo(out)
                                }
                            }
                        }
                    }
                    importedNotes.add(SaveResult(note, mediaFolder))
                }

                // Saving inside withTransaction lets a failure part way through the list leave no
                // partial import.
                environment.database.withTransaction {
                    environment.saveImportedNotes(importedNotes)
                }
            }

            context.getString(R.string.import_successful)
        } catch (e: ZipException) {
            context.getString(R.string.error_zip_empty)
        } catch (e: Exception) {
            e.toString()
        } finally {
            // Both temporary locations are removed on every exit, including the early returns
            // above.
            tempZip.delete()
            tempMediaDir.deleteRecursively()
        }
    }
}
