/*
 * Room data access for the notes table: one reactive query of all rows, a lookup by id, and
 * suspend calls for insert, update and delete.
 */
package com.weldelin.itdolan31.crystalpad.core.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteDao {
    /**
     * Emits again whenever the notes table changes.
     */
    @Query("SELECT * FROM notes")
    fun getAllNotes(): Flow<List<NoteEntity>>

    @Query("SELECT * FROM notes WHERE id = :id")
    suspend fun getNoteById(id: Long): NoteEntity

    /**
     * Returns the id of the new row.
     */
    @Insert
    suspend fun insert(note: NoteEntity): Long

    /**
     * A note whose id is already stored replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(notes: List<NoteEntity>)

    @Update
    suspend fun update(note: NoteEntity)

    @Delete
    suspend fun delete(note: NoteEntity)

    /**
     * Removes every row in one statement, without a per-note delete.
     */
    @Query("DELETE FROM notes")
    suspend fun deleteAll()
}
