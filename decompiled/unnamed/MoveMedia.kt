/*
 * Inserts each imported note into the database and, when it has a source file, moves that file to
 * an id-based path under the app's files directory.
 */
package unnamed

import java.io.File
import java.io.IOException

suspend fun moveMedia(list: ArrayList<SaveResult>, environment: ImportEnvironment) {
    for (item in list) {
        val note = item.first as NoteFile
        val source = item.second as File?
        val repository = environment.repository
        val dao = repository.dao
        val database = dao.database
        // The insert runs first because its row id names the destination; a failed rename throws
        // and leaves this row and earlier items saved.
        val id = (performInDatabase(InsertNoteCall(dao, note), database, false, true) as Number).toLong()
        if (source != null) {
            val file = File(environment.context.filesDir, withPrefix(id, "media/"))
            val parentFile = file.parentFile
            if (parentFile != null) {
                parentFile.mkdirs()
            }
            if (!source.renameTo(file)) {
                throw IOException("renameTo failed: " + source + " \u2192 " + file)
            }
        }
    }
}
