/*
 * Activity-level component that keeps references to its parent singleton and retained components
 * and reports which view-model classes are available. getViewModelKeys builds a map from fully
 * qualified class names, each mapped to TRUE, and wraps it in a LazyClassKeyMap.
 */
package com.weldelin.itdolan31.crystalpad;

import com.weldelin.itdolan31.crystalpad.app.MainActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;

public final class DaggerCrystalPadApp_HiltComponents_SingletonC$ActivityCImpl implements MainActivity_GeneratedInjector, DefaultViewModelFactories$ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    public final DaggerCrystalPadApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    public final DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public DaggerCrystalPadApp_HiltComponents_SingletonC$ActivityCImpl(DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerCrystalPadApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The capacity of 5 matches the five names put below. An empty builder would give
     * Collections.EMPTY_MAP; otherwise the map is an unmodifiable view of builder.contributions.
     */
    public final LazyClassKeyMap getViewModelKeys() {
        MapBuilder builder = new MapBuilder(5);
        Boolean bool = Boolean.TRUE;
        builder.put("com.weldelin.itdolan31.crystalpad.features.app_lock.AppLockViewModel", bool);
        builder.put("com.weldelin.itdolan31.crystalpad.features.home.HomeViewModel", bool);
        builder.put("com.weldelin.itdolan31.crystalpad.app.MainViewModel", bool);
        builder.put("com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditViewModel", bool);
        builder.put("com.weldelin.itdolan31.crystalpad.features.settings.SettingsViewModel", bool);
        return new LazyClassKeyMap(builder.contributions.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(builder.contributions));
    }
}
