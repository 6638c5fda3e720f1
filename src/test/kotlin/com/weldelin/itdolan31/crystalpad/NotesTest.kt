/*
 * Exercises note creation, editing, deletion and sorting through the list and editor screens,
 * using AppTest's helpers to add notes and wait for rows. The assertions read the semantics tree:
 * node texts, button order, and row positions in root coordinates.
 */
package com.weldelin.itdolan31.crystalpad

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.lifecycle.Lifecycle
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Test

class NotesTest : AppTest() {
    /**
     * Smaller values sit higher on screen. Fails if the text is not shown exactly once.
     */
    private fun top(text: String) = node(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun newNoteIsListedWithItsDateAndTime() {
        launchToList()
        // before and after bracket the save. If the clock crosses a minute or day boundary while
        // addNote runs, for example 12:59:59 then 13:00:00, either formatted value is accepted.
        val before = Date()
        addNote("Shopping", "milk")
        val after = Date()
        node("milk").assertIsDisplayed()
        for (pattern in listOf("dd.MM.yyyy", "HH:mm")) {
            val shown = setOf(before, after).map { SimpleDateFormat(pattern).format(it) }
            assertTrue(shown.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
        }
    }

    @Test
    fun emptyNewNoteIsNotSaved() {
        launchToList()
        addButton().performClick()
        waitFor("Title")
        back()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Title")).fetchSemanticsNodes().isEmpty() }
        // With no note rows, the list is expected to show just two buttons; a saved blank note
        // would add its row's button and make three.
        compose.onAllNodes(isButton).assertCountEquals(2)
    }

    @Test
    fun editingANoteKeepsTheChangesAndEachNoteOpensItself() {
        launchToList()
        addNote("First", "one")
        addNote("Second", "two")
        node("First").performClick()
        waitFor("one")
        // Index 1 is the second text field, the content field below the title.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("one, edited")
        buttons()[0].performClick() // the editor's back arrow
        waitFor("one, edited")
        node("Second").performClick()
        waitFor("two")
        // Second's editor must not show First's edited content.
        node("one, edited").assertDoesNotExist()
    }

    @Test
    fun deleteInTheEditorRemovesTheNote() {
        launchToList()
        addNote("Doomed", "bye")
        node("Doomed").performClick()
        waitFor("bye")
        buttons()[1].performClick() // the editor's Delete
        compose.onNode(hasText("Delete") and isButton).performClick()
        waitGone("Doomed")
        compose.onAllNodes(hasText("Title")).assertCountEquals(0)
    }

    @Test
    fun deleteFromTheListRemovesTheRowAtOnce() {
        launchToList()
        addNote("Keep")
        addNote("Drop")
        // Taps the button inside the Drop row to open its menu. The menu's Delete item is tapped
        // next, then the dialog's Delete button.
        compose.onNode(isButton and hasAnyAncestor(hasText("Drop"))).performClick()
        node("Delete").performClick()
        compose.onNode(hasText("Delete") and isButton).performClick()
        waitGone("Drop")
        node("Keep").assertIsDisplayed()
    }

    @Test
    fun titleSortIgnoresCaseAndSurvivesARestart() {
        launchToList()
        addNote("banana")
        addNote("Apple")
        addNote("cherry")
        openMenuItem("Sort")
        node("Title: A to Z").performClick()
        // The notes were inserted as banana, Apple, cherry, so newest first would read cherry,
        // Apple, banana. The wait therefore ends only once the chosen sort is applied.
        compose.waitUntil(10_000) { top("Apple") < top("banana") && top("banana") < top("cherry") }

        // The relaunch reads the stored sort, because resetSettings does not run again within the
        // test.
        scenario!!.close()
        launchToList()
        waitFor("cherry")
        assertTrue(top("Apple") < top("banana") && top("banana") < top("cherry"))
    }

    @Test
    fun newNoteSavedOnPauseAndAgainOnLeavingStaysOneNote() {
        launchToList()
        addButton().performClick()
        node("Title").performTextInput("Draft")
        // STARTED pauses the resumed activity without stopping it, so the editor's pause save runs
        // while the note is still new.
        scenario!!.moveToState(Lifecycle.State.STARTED)
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(" two")
        back()
        waitFor("Draft two")
        // Exactly one node containing Draft means the second save updated the note saved on pause
        // instead of adding another.
        compose.onAllNodesWithText("Draft", substring = true).assertCountEquals(1)
    }
}
