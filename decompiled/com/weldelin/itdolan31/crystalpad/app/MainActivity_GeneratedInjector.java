/*
 * Empty interface that the activity's generated component is cast to.
 */
package com.weldelin.itdolan31.crystalpad.app;

public interface MainActivity_GeneratedInjector {}
