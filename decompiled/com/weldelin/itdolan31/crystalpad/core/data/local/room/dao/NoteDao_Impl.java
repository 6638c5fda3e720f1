/*
 * Holds the Room database and two note adapters that differ only by type code: 0 builds the delete
 * adapter and 1 builds the update adapter.
 */
package com.weldelin.itdolan31.crystalpad.core.data.local.room.dao;

import androidx.room.RoomDatabase;

public final class NoteDao_Impl {
    public final RoomDatabase __db;
    public final NoteEntityAdapter __deleteAdapterOfNoteEntity;
    public final NoteEntityAdapter __updateAdapterOfNoteEntity;

    public NoteDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__deleteAdapterOfNoteEntity = new NoteEntityAdapter(0);
        this.__updateAdapterOfNoteEntity = new NoteEntityAdapter(1);
    }
}
