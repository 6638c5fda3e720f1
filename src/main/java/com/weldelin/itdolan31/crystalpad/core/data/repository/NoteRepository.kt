/*
 * Thin layer over NoteDao used by the view models. save chooses between insert and update by id,
 * and every other call passes straight through.
 */
package com.weldelin.itdolan31.crystalpad.core.data.repository

import com.weldelin.itdolan31.crystalpad.core.data.local.room.dao.NoteDao
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import kotlinx.coroutines.flow.Flow

class NoteRepository(
    private val noteDao: NoteDao
) {
    /**
     * Every note, in no particular order; the view models sort it.
     */
    val allNotes: Flow<List<NoteEntity>> = noteDao.getAllNotes()

    suspend fun getNoteById(id: Long): NoteEntity = noteDao.getNoteById(id)

    /**
     * A note with id 0 is inserted, any other is updated. Returns the note's id.
     */
    suspend fun save(note: NoteEntity): Long =
        if (note.id == 0L) {
            // Returns the row id the insert reports, so the caller learns the id of a new note.
            noteDao.insert(note)
        } else {
            // update returns nothing, so the note's own id is returned instead to keep both
            // branches the same type.
            noteDao.update(note)
            note.id
        }

    suspend fun saveAll(notes: List<NoteEntity>) = noteDao.insertAll(notes)

    suspend fun delete(note: NoteEntity) = noteDao.delete(note)

    suspend fun deleteAll() = noteDao.deleteAll()
}
