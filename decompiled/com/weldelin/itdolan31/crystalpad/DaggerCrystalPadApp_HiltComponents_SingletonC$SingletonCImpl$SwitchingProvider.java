/*
 * One Provider class that serves two families of bindings. $r8$classId 0 selects the singleton
 * bindings (settings repository, note repository, database), any other value selects the
 * view-model bindings, and id picks the entry within the family. Dependencies are fetched through
 * the singleton component's providers, so their DoubleCheck wrappers keep the repositories shared.
 * An unknown id throws AssertionError carrying that id.
 */
package com.weldelin.itdolan31.crystalpad;

import android.content.Context;

import androidx.room.RoomDatabase$Builder;

import com.weldelin.itdolan31.crystalpad.app.MainViewModel;
import com.weldelin.itdolan31.crystalpad.core.data.local.datastore.SettingsDataSource;
import com.weldelin.itdolan31.crystalpad.core.data.local.room.AppDatabase;
import com.weldelin.itdolan31.crystalpad.core.data.local.room.dao.NoteDao_Impl;
import com.weldelin.itdolan31.crystalpad.core.data.repository.NoteRepository;
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository;
import com.weldelin.itdolan31.crystalpad.features.app_lock.AppLockViewModel;
import com.weldelin.itdolan31.crystalpad.features.home.HomeViewModel;
import com.weldelin.itdolan31.crystalpad.features.settings.SettingsViewModel;

import dagger.internal.Provider;

import kotlin.text.StringsKt;
import kotlin.time.Duration$Companion;

public final class DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider implements Provider {
    /**
     * Chooses the family: 0 for singleton bindings, anything else for view-model bindings.
     */
    public final int $r8$classId;
    public final DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    /**
     * Index within the family; for example, family 0 with id 2 builds the database.
     */
    public final int id;

    public DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id, int classId) {
        this.$r8$classId = classId;
        this.singletonCImpl = singletonCImpl;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                // Singleton-scoped bindings
                switch (this.id) {
                    case 0:
                        // Builds a new repository and data source on each get(); SingletonCImpl
                        // wraps this id in DoubleCheck, so it runs once.
                        return new SettingsRepository(new SettingsDataSource(this.singletonCImpl.applicationContextModule.mContext));
                    case 1: {
                        // Goes through provideDatabaseProvider, so the note repository uses the
                        // same database instance as everything else.
                        AppDatabase appDatabase = (AppDatabase) this.singletonCImpl.provideDatabaseProvider.get();
                        appDatabase.getClass();
                        NoteDao_Impl dao = appDatabase.noteDao();
                        // A null DAO throws NullPointerException before a repository is built
                        // around it.
                        if (dao == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        }
                        return new NoteRepository(dao);
                    }
                    case 2: {
                        Context context = this.singletonCImpl.applicationContextModule.mContext;
                        Duration$Companion companion = AppDatabase.Companion;
                        // An existing AppDatabase.INSTANCE is returned as it is; when it is null,
                        // the database is built under a lock on the companion and stored there for
                        // later calls.
                        Object database = AppDatabase.INSTANCE;
                        if (database == null) {
                            synchronized (companion) {
                                // The builder gets the application context taken from the module's
                                // context.
                                Context applicationContext = context.getApplicationContext();
                                applicationContext.getClass();
                                if (StringsKt.isBlank("crystalpad_database")) {
                                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                                }
                                AppDatabase built = (AppDatabase) new RoomDatabase$Builder(applicationContext).build();
                                database = built;
                                AppDatabase.INSTANCE = built;
                            }
                        }
                        return database;
                    }
                    default:
                        throw new AssertionError(this.id);
                }
            default: {
                // View model bindings
                DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this.singletonCImpl;
                switch (this.id) {
                    case 0:
                        // Each get() builds a new view model; only the repositories passed in are
                        // shared, through the singleton providers.
                        return new AppLockViewModel((SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());
                    case 1:
                        return new HomeViewModel((NoteRepository) singletonCImpl.provideNoteRepositoryProvider.get(),
                                (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());
                    case 2:
                        return new MainViewModel((SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());
                    case 3:
                        return new SettingsViewModel((NoteRepository) singletonCImpl.provideNoteRepositoryProvider.get(),
                                (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());
                    case 4:
                        // Id 4 returns a holder that wraps this provider rather than a view model.
                        return new DaggerCrystalPadApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$1(this);
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }
}
