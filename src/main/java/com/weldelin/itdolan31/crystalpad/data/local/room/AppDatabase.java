package com.weldelin.itdolan31.crystalpad.data.local.room;

import androidx.room.RoomDatabase;

import com.weldelin.itdolan31.crystalpad.data.local.room.dao.NoteDao_Impl;

import kotlin.time.Duration$Companion;

public abstract class AppDatabase extends RoomDatabase {
    public static final Duration$Companion Companion = new Duration$Companion(21);
    /**
     * volatile so a value written by one thread is seen by every other thread reading INSTANCE.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract NoteDao_Impl noteDao();
}
