/*
 * Plain JVM tests, with no Android runtime, for two rules: when the editor state allows saving,
 * and how stored sort names map to NoteSortType.
 */
package com.weldelin.itdolan31.crystalpad

import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteSortType
import com.weldelin.itdolan31.crystalpad.features.note_edit.NoteEditUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest {
    /**
     * The arguments are positional; the third and fourth are passed as empty strings.
     */
    private fun state(title: String, content: String, isNewNote: Boolean, isDeleted: Boolean = false) =
        NoteEditUiState(title, content, "", "", isDeleted, isNewNote)

    @Test
    fun canSaveNeedsAChangeAnUndeletedNoteAndTextInANewOne() {
        assertTrue(state("Title", "", isNewNote = true).canSave())
        assertFalse("no change", state("", "", isNewNote = false).canSave())
        assertFalse("blank new note", state(" ", "\n", isNewNote = true).canSave())
        // Unlike a new note, a stored note may be saved with only blank text.
        assertTrue("blank edit of a stored note", state(" ", "", isNewNote = false).canSave())
        assertFalse("deleted", state("Title", "", isNewNote = false, isDeleted = true).canSave())
    }

    @Test
    fun unknownSortNameFallsBackToNewestFirst() {
        assertEquals(NoteSortType.TITLE_DESC, NoteSortType.fromString("TITLE_DESC"))
        // An unknown name and null both give DATE_DESC.
        assertEquals(NoteSortType.DATE_DESC, NoteSortType.fromString("NAME_ASC"))
        assertEquals(NoteSortType.DATE_DESC, NoteSortType.fromString(null))
    }
}
