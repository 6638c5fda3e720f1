/*
 * Checks each settings row from tap to effect. Stored values are read back through the repository,
 * window flags and views through the activity, files through the Downloads directory, and launched
 * intents through the activity's shadow. pickDocument answers file pickers with file URIs, so
 * import and restore run without any real picker.
 */
package com.weldelin.itdolan31.crystalpad

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

class SettingsTest : AppTest() {
    /**
     * onActivity runs its block on the main thread before returning, so the captured activity is
     * already set when it is read.
     */
    private fun activity(): Activity {
        var activity: Activity? = null
        scenario!!.onActivity { activity = it }
        return activity!!
    }

    /**
     * listFiles returns null when the directory is missing or unreadable, and orEmpty turns that
     * into an empty list.
     */
    private fun downloads(extension: String) =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .listFiles { file -> file.extension == extension }.orEmpty().toList()

    /**
     * Answers the document picker that the last tap opened with [uri].
     */
    private fun pickDocument(uri: Uri) {
        // nextStartedActivityForResult takes the picker intent that the tap recorded.
        // receiveResult then returns RESULT_OK with the URI to the activity for that request, as a
        // chosen document would.
        val shadow = shadowOf(activity())
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun snackbar(text: String) = waitFor(text)

    /**
     * Requiring the button role picks the dialog's button over a title or row with the same text,
     * such as Set password.
     */
    private fun confirm(label: String) = compose.onNode(hasText(label) and isButton).performClick()

    @Test
    fun keepScreenOnKeepsTheEditorScreenOn() {
        launchToList()
        openSettings()
        node("Keep screen on").performClick()
        // The toggle is stored off the main thread, so this polls until the stored flag reads
        // true.
        eventually { runBlocking { settings.keepScreenOnFlow.first() } }
        back()
        addButton().performClick()
        waitFor("Title")
        // keepScreenOn may be set on any view in the window, so the whole tree from the decor view
        // is searched.
        compose.waitUntil(10_000) { keepsScreenOn(activity().window.decorView) }
    }

    /**
     * Searches depth-first and is true as soon as this view or any descendant keeps the screen on.
     */
    private fun keepsScreenOn(view: View): Boolean =
        view.keepScreenOn || (view is ViewGroup && (0 until view.childCount).any { keepsScreenOn(view.getChildAt(it)) })

    @Test
    fun blockScreenshotsSetsAndClearsFlagSecure() {
        launchToList()
        openSettings()
        // The infix and binds tighter than !=, so this reads as (flags and FLAG_SECURE) != 0.
        val secure = { activity().window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
        assertFalse(secure())
        node("Block screenshots").performClick()
        compose.waitUntil(10_000) { secure() }
        node("Block screenshots").performClick()
        compose.waitUntil(10_000) { !secure() }
    }

    @Test
    fun saveAsTxtWritesEveryNoteIntoDownloads() {
        launchToList()
        addNote("Alpha", "first text")
        addNote("Beta", "second text")
        openSettings()
        node("Save notes as .txt").performClick()
        snackbar("File saved to Downloads")
        // single fails unless exactly one .txt file was written.
        val text = downloads("txt").single().readText()
        listOf("Alpha", "first text", "Beta", "second text").forEach { assertTrue(it, text.contains(it)) }
    }

    @Test
    fun deleteAllNotesEmptiesTheListAndHidesTheRow() {
        launchToList()
        addNote("One")
        openSettings()
        node("Delete all notes").performClick()
        // The row disappears once no notes remain, which signals that the deletion has finished.
        waitGone("Delete all notes")
        back()
        waitGone("One")
    }

    @Test
    fun passwordIsStoredOnlyWhenBothFieldsMatchAndCanBeCleared() {
        launchToList()
        openSettings()
        node("Set password").performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("1234")
        // Fields 0 and 1 are the password and its repeat; 1234 against 4321 must be refused.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("4321")
        confirm("Set password")
        snackbar("Passwords do not match")
        // After the mismatch, nothing is stored.
        assertEquals("", runBlocking { settings.passwordFlow.first() })
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("1234")
        confirm("Set password")
        // Once a password is stored, the row reads Change password.
        waitFor("Change password")
        assertEquals("1234", runBlocking { settings.passwordFlow.first() })

        settingsRow("Clear password").performClick()
        // Clearing is stored in the background, hence the poll.
        eventually { runBlocking { settings.passwordFlow.first() }.isEmpty() }
        settingsRow("Set password").assertExists()
    }

    @Test
    fun biometricsRowShowsOnlyWithStrongBiometricsAndFlipsAfterAPrompt() {
        // The shadow of the system BiometricManager controls what the app is told about biometric
        // support.
        val manager = Shadow.extract<ShadowBiometricManager>(
            ApplicationProvider.getApplicationContext<android.content.Context>()
                .getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        )
        manager.setCanAuthenticate(false)
        launchToList()
        openSettings()
        // Scrolling to Lock timeout brings that region of the list into the tree, so the next line
        // checks composed rows rather than unscrolled ones.
        settingsRow("Lock timeout")
        node("Unlock with biometrics").assertDoesNotExist()
        back()

        manager.setCanAuthenticate(true)
        // The row is expected only once strong biometrics are reported.
        manager.setAuthenticatorType(Authenticators.BIOMETRIC_STRONG)
        openSettings()
        settingsRow("Unlock with biometrics").performClick()
        compose.waitForIdle()
        // The flag is expected to be stored only after a successful prompt.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        eventually { runBlocking { settings.biometryFlow.first() } }
    }

    @Test
    fun lockTimeoutIsStoredAndShown() {
        launchToList()
        openSettings()
        settingsRow("Lock timeout").performClick()
        node("1 minute").performClick()
        waitFor("1 minute")
        // The 1 minute choice is stored as 60 seconds.
        assertEquals(60, runBlocking { settings.lockTimeoutFlow.first() })
    }

    @Test
    fun dateAndTimeFormatsAreUsedByTheList() {
        launchToList()
        addNote("Dated")
        openSettings()
        settingsRow("Date format").performClick()
        node("yyyy-MM-dd").performClick()
        settingsRow("Time format").performClick()
        node("HH:mm:ss").performClick()
        // The row now shows the chosen pattern.
        waitFor("HH:mm:ss")
        back()
        waitFor(SimpleDateFormat("yyyy-MM-dd").format(Date()))
        compose.waitUntil(10_000) {
            // Waits for a node whose whole text is two-digit hours, minutes and seconds, such as
            // 09:05:30, which shows the new time pattern is in use.
            compose.onAllNodes(SemanticsMatcher("a time with seconds") { node ->
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }
            }).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun fontSizeTakesOnlyWholeNumbersAndTheEditorUsesIt() {
        launchToList()
        openSettings()
        settingsRow("Font size").performClick()
        // A non-number is rejected with a snackbar, and the same field stays available for the
        // next try.
        compose.onNode(hasSetTextAction()).performTextReplacement("big")
        confirm("OK")
        snackbar("Enter a whole number")
        compose.onNode(hasSetTextAction()).performTextReplacement("24")
        confirm("OK")
        waitFor("24")
        back()
        addButton().performClick()
        waitFor("Title")
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the Title field's current text layout, whose
        // style carries the font size in use.
        compose.onNode(hasText("Title")).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(24.sp, layouts.first().layoutInput.style.fontSize)
    }

    @Test
    fun themeIsAppliedAtOnce() {
        launchToList()
        openSettings()
        // Reads the background colour recorded on the root's first child; the stored value is a
        // function, hence the call.
        val background = {
            compose.onRoot().fetchSemanticsNode().children.first().config[SemanticsProperties.BackgroundColor]()
        }
        // The first colour is expected before any change and the second after choosing Dark. oled
        // must then give pure black, as oledScheme sets.
        assertEquals(Color(0xFFF9F9FF), background())
        settingsRow("Theme").performClick()
        node("Dark").performClick()
        compose.waitUntil(10_000) { background() == Color(0xFF111318) }
        settingsRow("Theme").performClick()
        node("oled").performClick()
        compose.waitUntil(10_000) { background() == Color.Black }
    }

    @Test
    fun appLanguageAppLinkAndVersion() {
        launchToList()
        openSettings()
        settingsRow("App language").performClick()
        // The last started activity must be the system per-app language screen, opened for this
        // package.
        val language = shadowOf(activity()).nextStartedActivity
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, language.action)
        assertEquals("package:${activity().packageName}", language.dataString)

        settingsRow("App link").performClick()
        val link = shadowOf(activity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(BuildConfig.APP_LINK, link.dataString)

        // Scrolling to the Version row brings its value into the tree.
        settingsRow("Version")
        node("1.0").assertExists()
    }

    @Test
    fun importTurnsATextFileIntoANoteAndRefusesAnEmptyOne() {
        launchToList()
        openSettings()
        // The test files go in the app cache and reach the app as file URIs.
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        val empty = File(dir, "Empty.txt").apply { writeText("") }
        settingsRow("Import notes").performClick()
        pickDocument(Uri.fromFile(empty))
        // An empty file must not become a note.
        snackbar("Import failed")

        // The file name without .txt is expected as the note's title, and the file's text as its
        // content.
        val file = File(dir, "Groceries.txt").apply { writeText("eggs\nbread") }
        settingsRow("Import notes").performClick()
        pickDocument(Uri.fromFile(file))
        // Back leaves settings for the notes list.
        back()
        waitFor("Groceries")
        node("eggs\nbread").assertExists()
    }

    @Test
    fun backupIsWrittenToDownloadsAndRestoredAndAStrangeFileIsRefused() {
        launchToList()
        addNote("Saved", "in the backup")
        openSettings()
        settingsRow("Create backup").performClick()
        // The backup is written in the background, so this waits for the .db file to appear.
        compose.waitUntil(10_000) { downloads("db").isNotEmpty() }
        val backup = downloads("db").single()

        // Emptying the notes first makes the restore visible.
        settingsRow("Delete all notes").performClick()
        waitGone("Delete all notes")
        // Writes a file with text content, not a database, next to the backup; its .txt name keeps
        // downloads("db") matching only the backup.
        val notBackup = File(backup.parentFile, "notes.txt").apply { writeText("not a database") }
        settingsRow("Restore backup").performClick()
        pickDocument(Uri.fromFile(notBackup))
        snackbar("Import failed")

        settingsRow("Restore backup").performClick()
        // Restoring the real backup brings back the note deleted above.
        pickDocument(Uri.fromFile(backup))
        back()
        waitFor("Saved")
        node("in the backup").assertExists()
    }
}
