/*
 * Holds the database and builds the two note adapters, which NoteDaoEntityAction reads directly to
 * delete or update a note.
 */
package com.weldelin.itdolan31.crystalpad.data.local.room.dao;

import androidx.room.RoomDatabase;

public final class NoteDao_Impl {
    public final NoteEntityAdapter __deleteAdapterOfNoteEntity;
    public final RoomDatabase __db;
    public final NoteEntityAdapter __updateAdapterOfNoteEntity;

    public NoteDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Adapter kind 0 deletes, kind 1 updates
        final int deleteKind = 0;
        // The adapters are final fields, so each is built once here and reused on each call.
        this.__deleteAdapterOfNoteEntity = new NoteEntityAdapter(deleteKind);
        final int updateKind = 1;
        this.__updateAdapterOfNoteEntity = new NoteEntityAdapter(updateKind);
    }
}
