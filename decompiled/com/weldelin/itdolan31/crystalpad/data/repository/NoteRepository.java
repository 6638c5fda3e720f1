/*
 * Holds the note DAO it is constructed with and adds no behavior of its own.
 */
package com.weldelin.itdolan31.crystalpad.data.repository;

import com.weldelin.itdolan31.crystalpad.data.local.room.dao.NoteDao_Impl;

public final class NoteRepository {
    public final NoteDao_Impl noteDao;

    public NoteRepository(NoteDao_Impl noteDao) {
        this.noteDao = noteDao;
    }
}
