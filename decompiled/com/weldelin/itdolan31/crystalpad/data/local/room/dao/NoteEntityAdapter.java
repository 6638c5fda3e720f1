/*
 * Supplies the SQL text and the parameter bindings for deleting or updating one row of the notes
 * table. The kind set at construction decides which statement both createQuery and bind produce,
 * so bind's placeholder positions must match that query.
 */
package com.weldelin.itdolan31.crystalpad.data.local.room.dao;

import androidx.sqlite.SQLiteStatement;

import com.weldelin.itdolan31.crystalpad.data.local.room.entities.NoteEntity;

import dagger.hilt.EntryPoints;

public final class NoteEntityAdapter extends EntryPoints {
    // 0 is the delete adapter, anything else the update adapter
    public final int kind;

    public NoteEntityAdapter(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        int i = this.kind;
        NoteEntity entity = (NoteEntity) obj;
        switch (i) {
            case 0:
                statement.bindLong(1, entity.id);
                return;
            default:
                // The id fills both the SET placeholder 1 and the WHERE placeholder 5, so for id 7
                // the row with id 7 is rewritten and keeps id 7.
                long id = entity.id;
                statement.bindLong(1, id);
                statement.bindText(entity.title, 2);
                statement.bindText(entity.content, 3);
                statement.bindLong(4, entity.timestamp);
                statement.bindLong(5, id);
                return;
        }
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        switch (i) {
            case 0:
                return "DELETE FROM `notes` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`content` = ?,`timestamp` = ? WHERE `id` = ?";
        }
    }
}
