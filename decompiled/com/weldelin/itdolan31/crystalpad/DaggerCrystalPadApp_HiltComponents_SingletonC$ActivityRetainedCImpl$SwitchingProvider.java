/*
 * Provider whose get() builds a new RetainedLifecycleImpl on every call; the retained component
 * wraps it in DoubleCheck so that only one is kept.
 */
package com.weldelin.itdolan31.crystalpad;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class DaggerCrystalPadApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
