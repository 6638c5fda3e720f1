/*
 * Wraps one note update or delete as a function over an SQLite connection. Invoking it picks one
 * of the two adapters held by the DAO, hands it the connection and the captured entity, and
 * returns Unit.
 */
package com.weldelin.itdolan31.crystalpad.core.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteDaoAction implements Function1 {
    // 0 = update, otherwise delete
    public final int actionType;
    public final NoteDao_Impl noteDao;
    public final NoteEntity noteEntity;

    /**
     * The type codes here are the reverse of the adapter's. Here 0 selects the update adapter,
     * while in the adapter class 0 means delete.
     */
    public NoteDaoAction(NoteDao_Impl noteDao, NoteEntity noteEntity, int actionType) {
        this.actionType = actionType;
        this.noteDao = noteDao;
        this.noteEntity = noteEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        Unit unit = Unit.INSTANCE;
        NoteEntity noteEntity = this.noteEntity;
        NoteDao_Impl noteDao = this.noteDao;
        switch (this.actionType) {
            case 0:
                // Throws NullPointerException on a null connection before the adapter is reached.
                connection.getClass();
                noteDao.__updateAdapterOfNoteEntity.handle(connection, noteEntity);
                return unit;
            default:
                connection.getClass();
                noteDao.__deleteAdapterOfNoteEntity.handle(connection, noteEntity);
                return unit;
        }
    }
}
