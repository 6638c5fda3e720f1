/*
 * Holds a reference to the SwitchingProvider that created it; the view-model family returns one
 * for id 4.
 */
package com.weldelin.itdolan31.crystalpad;

public final class DaggerCrystalPadApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$1 {
    public final DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider this$0;

    public DaggerCrystalPadApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$1(DaggerCrystalPadApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider provider) {
        this.this$0 = provider;
    }
}
