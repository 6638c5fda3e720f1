/*
 * Writes and reads backups as standalone SQLite files with a single notes table.
 * createBackupToTempFile builds the file in the cache directory inside one transaction. readBackup
 * copies the chosen document to a temp file, opens it read-only and maps each row back to a
 * NoteEntity, keeping the original id and times. Both run on the IO dispatcher and turn any
 * exception into null.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A backup is a SQLite file with one table, notes, holding every note with its id and times.
 */
object BackupManager {
    const val MIME_TYPE_SQLITE = "application/x-sqlite3"

    /**
     * Writes [notes] into a new backup file in the cache directory. Returns null when it could not
     * be written. No caller passes a [password]; the file is not encrypted.
     */
    suspend fun createBackupToTempFile(context: Context, notes: List<NoteEntity>, password: String?): File? =
        withContext(Dispatchers.IO) {
            // The millisecond time in the name keeps successive backups from clashing.
            val file = File(context.cacheDir, "crystalpad-backup-${System.currentTimeMillis()}.db")
            try {
                SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
                    db.execSQL(
                        "CREATE TABLE notes (id INTEGER PRIMARY KEY, title TEXT NOT NULL, content TEXT NOT NULL, " +
                            "created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL)"
                    )
                    // All inserts share one transaction, so the table is either fully written or
                    // not written at all, and many notes don't pay for one commit each.
                    db.beginTransaction()
                    try {
                        notes.forEach { note ->
                            db.execSQL(
                                "INSERT INTO notes (id, title, content, created_at, updated_at) VALUES (?, ?, ?, ?, ?)",
                                arrayOf<Any>(note.id, note.title, note.content, note.createdAt, note.updatedAt)
                            )
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        // endTransaction commits only if setTransactionSuccessful ran. An
                        // exception inside the loop skips that call, so the inserts roll back.
                        db.endTransaction()
                    }
                }
                file
            } catch (e: Exception) {
                // A failed write deletes the half-written file, so the cache holds no broken
                // backup.
                file.delete()
                null
            }
        }

    /**
     * Reads the notes of the backup at [uri]; null when it can't be read or holds no notes table.
     */
    suspend fun readBackup(context: Context, uri: Uri): List<NoteEntity>? = withContext(Dispatchers.IO) {
        // SQLite opens databases by path, so the document's stream is first copied into a real
        // file.
        val file = File.createTempFile("restore-", ".db", context.cacheDir)
        try {
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            // Opened read-only, so reading never changes the copy. A file that is not SQLite, or
            // has no notes table, throws and ends in the catch.
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT id, title, content, created_at, updated_at FROM notes", null).use { cursor ->
                    buildList {
                        // Column indices follow the SELECT order: 0 id, 1 title, 2 content, 3
                        // created_at, 4 updated_at.
                        while (cursor.moveToNext()) {
                            add(NoteEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4)))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            null
        } finally {
            // Runs on every path. By then the list has already been built in memory, so deleting
            // the copy doesn't affect the result.
            file.delete()
        }
    }
}
