/*
 * Hosts the app's Compose UI and applies the app lock around it. onCreate keeps the splash screen
 * up while the view model reports loading. It then shows either the lock screen or the navigation
 * host, depending on the view model's lock flag, and applies the secure-window setting while
 * started. onStop and onStart share lockJob: stopping schedules or applies the lock, and starting
 * again cancels any pending lock.
 */
package com.weldelin.itdolan31.crystalpad.app

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation3.runtime.rememberNavBackStack
import com.weldelin.itdolan31.crystalpad.features.app_lock.AppLockScreen
import com.weldelin.itdolan31.crystalpad.navigation.CrystalPadNavHost
import com.weldelin.itdolan31.crystalpad.navigation.Screen
import com.weldelin.itdolan31.crystalpad.ui.theme.CrystalPadTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// A FragmentActivity, so that the biometric prompt can be shown over it.
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        // The splash screen library needs this call before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(bundle)
        // The condition is checked repeatedly, so the splash stays until isLoading turns false.
        splashScreen.setKeepOnScreenCondition {
            viewModel.isLoading.value
        }
        enableEdgeToEdge()
        setContent {
            // Remembered above the lock check, so the back stack survives a lock and unlock.
            val backStack = rememberNavBackStack(Screen.Home)
            val isLocked by viewModel.isLocked.collectAsState()
            val theme by viewModel.theme.collectAsState()

            CrystalPadTheme(theme) {
                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    if (isLocked) {
                        // Clearing the flag recomposes this branch into the navigation host.
                        AppLockScreen(
                            onUnlocked = {
                                viewModel._isLocked.value = false
                            }
                        )
                    } else {
                        CrystalPadNavHost(backStack =  backStack)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Collection runs only while started and restarts on each start, so the flag is
            // applied again after returning.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isFlagSecureEnabled.collect { isEnabled ->
                    if (isEnabled) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
            }
        }
    }

    /**
     * The delayed lock scheduled by onStop, or null when none is pending.
     */
    private var lockJob: Job? = null

    override fun onStart() {
        super.onStart()

        // Returning before the timeout ends cancels the pending lock, so the app stays unlocked.
        lockJob?.cancel()
        lockJob = null
    }

    override fun onStop() {
        super.onStop()

        // Timeout is in seconds: a positive value delays the lock (30 waits 30000 ms), zero locks
        // at once, and a negative value never locks.
        val timeoutSec = viewModel.lockTimeout
        val isPasswordSet = viewModel.isPasswordSet

        if (isPasswordSet) {
            if (timeoutSec > 0) {
                // we need to wait before lock
                lockJob = lifecycleScope.launch {
                    // suspend for the timeout without blocking the main thread
                    delay(timeoutSec * 1000L)

                    // onStart cancels this job, so reaching here means
                    // the app was not reopened in time: lock it.
                    viewModel._isLocked.value = true
                }
            }
            else if (timeoutSec == 0) {
                // instant lock
                viewModel._isLocked.value = true
            }
        }
    }
}
