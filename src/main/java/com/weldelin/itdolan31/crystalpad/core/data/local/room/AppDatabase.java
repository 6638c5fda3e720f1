/*
 * Room database with the note entity as its only table, at schema version 1, with no exported
 * schema, exposing the note DAO.
 */
package com.weldelin.itdolan31.crystalpad.core.data.local.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.weldelin.itdolan31.crystalpad.core.data.local.room.dao.NoteDao;
import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity;

@Database(entities = {NoteEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile, so a value set by one thread is seen by other threads.
    public static volatile AppDatabase INSTANCE;

    public abstract NoteDao noteDao();
}
