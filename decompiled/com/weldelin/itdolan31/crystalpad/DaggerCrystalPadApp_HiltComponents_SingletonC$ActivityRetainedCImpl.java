/*
 * Activity-retained component that holds its parent singleton component and a lazily created
 * retained lifecycle.
 */
package com.weldelin.itdolan31.crystalpad;

import dagger.hilt.android.internal.managers.ActivityComponentManager$ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerCrystalPadApp_HiltComponents_SingletonC$ActivityRetainedCImpl implements ActivityComponentManager$ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager$ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Points to this same instance.
     */
    public final DaggerCrystalPadApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;
    public final Provider provideActivityRetainedLifecycleProvider;
    public final DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public DaggerCrystalPadApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        // DoubleCheck memoizes the provider: the first get() creates the RetainedLifecycleImpl,
        // and every later call returns that same object.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new DaggerCrystalPadApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider());
    }
}
