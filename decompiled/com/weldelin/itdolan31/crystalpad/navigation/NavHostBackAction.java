/*
 * Turns a back-stack edit into a no-argument callback for screens. NavHostContent gives Home id 3,
 * which pushes Settings, and gives Settings and NoteEdit ids 2 and 1, which pop; every call
 * returns Unit.
 */
package com.weldelin.itdolan31.crystalpad.navigation;

import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__MutableCollectionsKt;
import kotlin.jvm.functions.Function0;

/* Ids 0 to 2 pop the top screen off the back stack; any other id opens Settings. */
public final class NavHostBackAction implements Function0 {
    public final int classId;
    public final NavBackStack stack;

    public NavHostBackAction(NavBackStack navBackStack, int i) {
        this.classId = i;
        this.stack = navBackStack;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        final NavBackStack stack = this.stack;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // removeLastOrNull does nothing on an empty stack rather than throwing.
                CollectionsKt__MutableCollectionsKt.removeLastOrNull(stack);
                break;
            case 1:
                CollectionsKt__MutableCollectionsKt.removeLastOrNull(stack);
                break;
            case 2:
                CollectionsKt__MutableCollectionsKt.removeLastOrNull(stack);
                break;
            default:
                // Nothing checks the current top, so two calls push two Settings entries.
                stack.add(Screen.Settings.INSTANCE);
                break;
        }
        return unit;
    }
}
