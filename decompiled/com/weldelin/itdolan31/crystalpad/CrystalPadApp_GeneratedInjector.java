/*
 * Marker interface with no members, implemented by the singleton component.
 */
package com.weldelin.itdolan31.crystalpad;

public interface CrystalPadApp_GeneratedInjector {
}
