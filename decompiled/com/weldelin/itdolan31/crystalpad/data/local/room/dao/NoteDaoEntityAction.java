/*
 * Wraps one note entity and the note DAO into a callback that takes a SQLite connection and,
 * depending on the action code, passes the entity to the DAO's delete or update adapter on that
 * connection. The adapters supply the SQL and bind the entity's fields. The callback returns Unit
 * either way, so it yields no result.
 */
package com.weldelin.itdolan31.crystalpad.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.weldelin.itdolan31.crystalpad.data.local.room.entities.NoteEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteDaoEntityAction implements Function1 {
    // 0 deletes the entity, anything else updates it
    public final int action;
    public final NoteDao_Impl dao;
    public final NoteEntity entity;

    public NoteDaoEntityAction(NoteDao_Impl dao, NoteEntity entity, int action) {
        this.action = action;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        NoteEntity noteEntity = this.entity;
        NoteDao_Impl noteDao = this.dao;
        // The argument must be a SQLiteConnection, or this cast throws ClassCastException before
        // any statement runs.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                Unit unit = Unit.INSTANCE;
                noteDao.__deleteAdapterOfNoteEntity.handle(connection, noteEntity);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                noteDao.__updateAdapterOfNoteEntity.handle(connection, noteEntity);
                return unit2;
        }
    }
}
