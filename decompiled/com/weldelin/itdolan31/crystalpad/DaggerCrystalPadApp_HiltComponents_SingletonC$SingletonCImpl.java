/*
 * Root component: stores the application-context module and creates memoized providers for the
 * settings repository, the database and the note repository. Each provider is a family-0
 * SwitchingProvider wrapped in DoubleCheck, so each binding is built at most once, on its first
 * get().
 */
package com.weldelin.itdolan31.crystalpad;

import androidx.biometric.BiometricManager$DefaultInjector;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl implements CrystalPadApp_GeneratedInjector, ActivityRetainedComponentManager$ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;
    /**
     * Module whose mContext feeds SettingsDataSource and the database builder.
     */
    public final BiometricManager$DefaultInjector applicationContextModule;
    public final Provider provideDatabaseProvider;
    public final Provider provideNoteRepositoryProvider;
    public final Provider provideSettingsRepositoryProvider;

    public DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl(BiometricManager$DefaultInjector defaultInjector) {
        this.applicationContextModule = defaultInjector;
        this.provideSettingsRepositoryProvider = DoubleCheck.provider(new DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 0, 0));
        this.provideDatabaseProvider = DoubleCheck.provider(new DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 2, 0));
        // The note repository reads provideDatabaseProvider only when get() is called, not here,
        // so the order of these assignments matters only in that all of them must finish before
        // the first get().
        this.provideNoteRepositoryProvider = DoubleCheck.provider(new DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 1, 0));
    }
}
