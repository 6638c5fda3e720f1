/*
 * Runs the activity's one-time setup once its context becomes available, using the activity's
 * injected flag so that repeat callbacks do nothing.
 */
package com.weldelin.itdolan31.crystalpad.app;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {

    public final MainActivity mainActivity;

    public MainActivityContextListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity context) {
        MainActivity mainActivity = this.mainActivity;
        // Later callbacks return here, so the component cast below runs at most once per activity
        // instance.
        if (mainActivity.injected) return;
        mainActivity.injected = true;
        ((MainActivity_GeneratedInjector) mainActivity.generatedComponent())
                .getClass();
    }
}
