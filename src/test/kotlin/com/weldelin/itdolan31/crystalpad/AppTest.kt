/*
 * Base class for the app's Robolectric UI tests. The empty compose rule finds whatever
 * MainActivity's scenario shows. A settings repository on the application context lets tests seed
 * settings before launch and read back what the app stored. A test body runs after resetSettings
 * and must call launch or launchToList before using any node helper; close ends the last scenario.
 * Every wait gives up after 10 seconds.
 */
package com.weldelin.itdolan31.crystalpad

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.weldelin.itdolan31.crystalpad.app.MainActivity
import com.weldelin.itdolan31.crystalpad.core.data.local.datastore.SettingsDataSource
import com.weldelin.itdolan31.crystalpad.core.data.repository.SettingsRepository
import com.weldelin.itdolan31.crystalpad.core.domain.model.SettingsConstants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Matches nodes whose semantics role is Button. buttons(), addButton() and dialog confirmations
 * all build on it.
 */
val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

/**
 * Runs MainActivity as the app starts it. The settings store outlives each test's application, so
 * every test begins from the default settings.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    // An empty rule starts no activity itself; launch() supplies one, and the rule then attaches
    // to that activity's compose content.
    @get:Rule
    val compose = createEmptyComposeRule()

    // JUnit builds a new instance for each test, so each test gets its own repository over the
    // same stored data.
    val settings = SettingsRepository(SettingsDataSource(ApplicationProvider.getApplicationContext()))
    var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun resetSettings() = runBlocking {
        // With the password cleared, launchToList reaches the list rather than the lock screen.
        settings.setPassword("")
        settings.setBiometryEnabled(false)
        settings.setLockTimeout(0)
        settings.setSortType(SettingsConstants.DEFAULT_SORT_TYPE.name)
        settings.setTheme(SettingsConstants.DEFAULT_THEME)
        settings.setKeepScreenOn(false)
        settings.setFlagSecure(false)
        settings.setFontSize(16)
        settings.setDatePattern(SettingsConstants.DEFAULT_DATE_PATTERN)
        settings.setTimePattern(SettingsConstants.DEFAULT_TIME_PATTERN)
    }

    @After
    fun close() {
        // The safe call handles a test that never launches. Only the latest scenario is closed, so
        // a test that relaunches must close the earlier one itself.
        scenario?.close()
    }

    fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenario = it }

    // Matches the exact text, not a substring. It returns as soon as any such node exists, even
    // one that was already on screen before the awaited action.
    fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Starts the app and waits for the notes list.
     */
    fun launchToList() {
        launch()
        // The Menu description marks the notes list. On the lock screen it never appears, so this
        // wait times out.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasContentDescription("Menu")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * Waits in real time for what the app writes on its background threads, such as settings.
     */
    fun eventually(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The condition is checked before any sleep, so one that is already true returns at
            // once. After 10 s, check throws IllegalStateException with this message.
            check(System.currentTimeMillis() < end) { "condition still false after 10 s" }
            Thread.sleep(20)
            // Sleeping lets background work finish, and waitForIdle then runs whatever that work
            // posted to the main thread.
            compose.waitForIdle()
        }
    }

    fun waitGone(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    // onNodeWithText fails when it is used if no node, or more than one node, shows the text.
    fun node(text: String): SemanticsNodeInteraction = compose.onNodeWithText(text)

    /**
     * The + button is the list's only button with neither text nor description.
     */
    fun addButton(): SemanticsNodeInteraction =
        compose.onNode(isButton and !hasText("", substring = true) and !hasContentDescription("", substring = true) and
            !hasAnyAncestor(hasClickAction()))

    fun openMenuItem(item: String) {
        compose.onNodeWithContentDescription("Menu").performClick()
        // The item's text must be unique once the menu is open.
        node(item).performClick()
    }

    /**
     * Creates a note through the + button and the editor's back arrow, and waits for its row.
     */
    fun addNote(title: String, content: String = "") {
        addButton().performClick()
        node("Title").performTextInput(title)
        // Empty content is not typed at all, which leaves the Content field untouched.
        if (content.isNotEmpty()) node("Content").performTextInput(content)
        // Leaving the editor is what saves the note, as NotesTest checks.
        back()
        waitFor(title)
    }

    /**
     * System back.
     */
    fun back() {
        // onActivity runs on the main thread, where the dispatcher hands the press to the topmost
        // enabled callback.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
    }

    // Nodes come in semantics tree order, so an index picks a fixed place in the layout, as
    // NotesTest does with the editor's buttons.
    fun buttons() = compose.onAllNodes(isButton)

    /**
     * A row of the settings list, scrolled into view.
     */
    fun settingsRow(text: String): SemanticsNodeInteraction {
        // Rows past the visible part of a lazy list are not in the tree until scrolled to. The
        // screen must hold exactly one scrollable node.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        return node(text)
    }

    fun openSettings() {
        openMenuItem("Settings")
        // The Keep screen on row serves as the sign that the settings screen has opened.
        waitFor("Keep screen on")
    }
}
