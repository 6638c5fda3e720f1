/*
 * Provides three shared Function1 objects whose stored id selects a branch of invoke; ids 0, 1 and
 * 2 give identical results.
 */
package com.weldelin.itdolan31.crystalpad.navigation;

import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function1;

/* Ids 0 to 2 turn a screen key into its string form; any other id yields an empty map. */
public final class NavEntryKeyFunction implements Function1 {
    public static final NavEntryKeyFunction INSTANCE = new NavEntryKeyFunction(0);
    public static final NavEntryKeyFunction INSTANCE$1 = new NavEntryKeyFunction(1);
    public static final NavEntryKeyFunction INSTANCE$2 = new NavEntryKeyFunction(2);
    /**
     * Set once in the constructor; any id outside 0 to 2, including a negative one, reaches the
     * default branch.
     */
    public final int classId;

    public NavEntryKeyFunction(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object key) {
        switch (this.classId) {
            case 0:
                // A null key throws NullPointerException here.
                return key.toString();
            case 1:
                return key.toString();
            case 2:
                return key.toString();
            default:
                return EmptyMap.INSTANCE;
        }
    }
}
