/*
 * Supplies the SQL text and the parameter binding for deleting or updating a row in the notes
 * table. The branch is fixed by the type code given at construction. createQuery and bind must
 * agree on the number and order of placeholders.
 */
package com.weldelin.itdolan31.crystalpad.core.data.local.room.dao;

import androidx.sqlite.SQLiteStatement;

import com.weldelin.itdolan31.crystalpad.core.data.local.room.entities.NoteEntity;

import kotlin.UnsignedKt;

public final class NoteEntityAdapter extends UnsignedKt {
    // 0 = delete adapter, otherwise update adapter
    public final int adapterType;

    public NoteEntityAdapter(int adapterType) {
        this.adapterType = adapterType;
    }

    @Override // kotlin.UnsignedKt
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.adapterType) {
            case 0:
                NoteEntity noteEntity = (NoteEntity) obj;
                statement.getClass();
                noteEntity.getClass();
                // The delete statement has a single placeholder, the row id.
                statement.bindLong(1, noteEntity.id);
                break;
            default:
                NoteEntity noteEntity2 = (NoteEntity) obj;
                statement.getClass();
                noteEntity2.getClass();
                long id = noteEntity2.id;
                statement.bindLong(1, id);
                statement.bindText(noteEntity2.title, 2);
                statement.bindText(noteEntity2.content, 3);
                statement.bindLong(4, noteEntity2.timestamp);
                // The id is bound twice. Position 1 sets the id column and position 5 selects the
                // row in the WHERE clause, so the updated row keeps its id.
                statement.bindLong(5, id);
                break;
        }
    }

    @Override // kotlin.UnsignedKt
    public final String createQuery() {
        switch (this.adapterType) {
            case 0:
                return "DELETE FROM `notes` WHERE `id` = ?";
            default:
                // OR ABORT makes SQLite abort this statement on a constraint conflict.
                return "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`content` = ?,`timestamp` = ? WHERE `id` = ?";
        }
    }
}
