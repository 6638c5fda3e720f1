/*
 * Hilt module that builds the Room database and the two repositories. Each is a singleton, so
 * every injection point shares one instance for the whole process.
 */
package com.weldelin.itdolan31.crystalpad.di

import android.content.Context
import androidx.room.Room
import com.weldelin.itdolan31.crystalpad.core.data.local.datastore.SettingsDataSource
import com.weldelin.itdolan31.crystalpad.core.data.local.room.AppDatabase
import com.weldelin.itdolan31.crystalpad.core.data.repository.NoteRepository
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The file name is fixed. Changing it would open a new empty database and leave existing notes
     * in the old file.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "crystalpad_database").build()

    @Provides
    @Singleton
    fun provideNoteRepository(database: AppDatabase): NoteRepository = NoteRepository(database.noteDao())

    @Provides
    @Singleton
    fun provideSettingsRepository(@ApplicationContext context: Context): SettingsRepository =
        SettingsRepository(SettingsDataSource(context))
}
