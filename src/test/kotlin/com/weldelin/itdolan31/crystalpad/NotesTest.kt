package com.weldelin.itdolan31.crystalpad

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Test

class NotesTest : AppTest() {
    @Test
    fun newNoteIsListed() {
        launchToList()
        println(compose.onRoot().printToString())
        addNote("Shopping", "milk")
        node("milk").assertIsDisplayed()
    }
}
