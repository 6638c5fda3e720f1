/*
 * Drives the lock screen through the real activity. Each test stores a password and a lock timeout
 * before launch, then types into the lock screen's text field or moves the activity through its
 * lifecycle. The tests expect that 0 locks on every return and -1 never locks. A positive timeout
 * locks after a longer absence but not after a shorter one.
 */
package com.weldelin.itdolan31.crystalpad

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

class AppLockTest : AppTest() {
    /**
     * Settings are written before launch so that the first screen is already the lock screen.
     * waitFor then fails after 10 s if the lock screen never appears.
     */
    private fun launchLocked(timeout: Int = 0) {
        runBlocking {
            settings.setPassword("1234")
            settings.setLockTimeout(timeout)
        }
        launch()
        waitFor("Enter password")
    }

    private fun unlock() {
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        node("Unlock").performClick()
        waitGone("Enter password")
    }

    private fun leaveAndReturn(awaySeconds: Long) {
        // CREATED stops the activity the way leaving the app does, and RESUMED brings it back.
        scenario!!.moveToState(Lifecycle.State.CREATED)
        // Moves the paused main looper's clock forward by awaySeconds without real waiting, so an
        // hour away costs no test time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(awaySeconds))
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
    }

    @Test
    fun withoutPasswordTheListShows() {
        launchToList()
        node("Enter password").assertDoesNotExist()
    }

    @Test
    fun wrongPasswordStaysLockedAndTheRightOneUnlocks() {
        launchLocked()
        compose.onNode(hasSetTextAction()).performTextInput("0000")
        node("Unlock").performClick()
        waitFor("Wrong password")
        node("Enter password").assertExists()
        compose.onNode(hasSetTextAction()).performTextReplacement("1234")
        node("Unlock").performClick()
        waitGone("Enter password")
    }

    @Test
    fun timeoutZeroLocksOnEveryReturn() {
        launchLocked(timeout = 0)
        unlock()
        leaveAndReturn(0)
        waitFor("Enter password")
    }

    @Test
    fun timeoutMinusOneNeverLocks() {
        launchLocked(timeout = -1)
        unlock()
        leaveAndReturn(3600)
        node("Enter password").assertDoesNotExist()
    }

    @Test
    fun timeoutLocksOnlyAfterThatLongAway() {
        launchLocked(timeout = 60)
        unlock()
        leaveAndReturn(30)
        node("Enter password").assertDoesNotExist()
        // Using 61 rather than 60 puts this absence past the limit on its own. The result then
        // depends neither on a gap equal to the timeout nor on whether the earlier 30 s is added.
        leaveAndReturn(61)
        waitFor("Enter password")
    }

    @Test
    fun biometricsUnlockWhenEnabled() {
        runBlocking { settings.setBiometryEnabled(true) }
        launchLocked()
        node("Use biometrics").performClick()
        // Idling first lets the tap start the prompt session, which the shadow then completes.
        compose.waitForIdle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitGone("Enter password")
    }
}
