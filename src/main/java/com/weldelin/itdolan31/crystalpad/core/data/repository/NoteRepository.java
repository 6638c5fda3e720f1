package com.weldelin.itdolan31.crystalpad.core.data.repository;

import androidx.emoji2.text.EmojiProcessor;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase$$ExternalSyntheticLambda0;
import androidx.sqlite.SQLite;

import com.weldelin.itdolan31.crystalpad.core.data.local.room.dao.NoteDao_Impl;
import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteSortType;

import kotlin.math.MathKt$$ExternalSyntheticBUOutline0;

public final class NoteRepository {
    public final NoteDao_Impl noteDao;

    public NoteRepository(NoteDao_Impl noteDao) {
        this.noteDao = noteDao;
    }

    /**
     * Builds a notes flow over the notes table, with a different query for each sort type.
     */
    public final EmojiProcessor getNotes(NoteSortType noteSortType) {
        RoomDatabase database = this.noteDao.__db;
        // A null sort type throws NullPointerException here instead of falling back to a default.
        noteSortType.getClass();
        // Branches on the enum ordinal, so reordering the NoteSortType constants changes which
        // query each sort type gets.
        int ordinal = noteSortType.ordinal();
        if (ordinal == 0) {
            return SQLite.createFlow(
                    database,
                    new String[] {"notes"},
                    new RoomDatabase$$ExternalSyntheticLambda0(26));
        }
        if (ordinal == 1) {
            return SQLite.createFlow(
                    database,
                    new String[] {"notes"},
                    new RoomDatabase$$ExternalSyntheticLambda0(24));
        }
        if (ordinal == 2) {
            return SQLite.createFlow(
                    database,
                    new String[] {"notes"},
                    new RoomDatabase$$ExternalSyntheticLambda0(25));
        }
        if (ordinal == 3) {
            return SQLite.createFlow(
                    database,
                    new String[] {"notes"},
                    new RoomDatabase$$ExternalSyntheticLambda0(23));
        }
        // Reached for any ordinal outside 0 to 3; the method then returns null.
        MathKt$$ExternalSyntheticBUOutline0.m();
        return null;
    }
}
