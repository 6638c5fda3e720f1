/*
 * View-model component that holds one provider per view model (app lock, home, main, settings)
 * plus factoryProvider. The four view-model fields are typed as plain SwitchingProvider, not
 * DoubleCheck wrappers, so each get() builds a new view model.
 */
package com.weldelin.itdolan31.crystalpad;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory$ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

public final class DaggerCrystalPadApp_HiltComponents_SingletonC$ViewModelCImpl implements HiltViewModelFactory$ViewModelFactoriesEntryPoint, GeneratedComponent {
    public DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider appLockViewModelProvider;
    public Provider factoryProvider;
    public DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider homeViewModelProvider;
    public DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider mainViewModelProvider;
    public DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider settingsViewModelProvider;
}
