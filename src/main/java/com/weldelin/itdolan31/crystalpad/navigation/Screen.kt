package com.weldelin.itdolan31.crystalpad.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Represents the different screens available in the app.
 */
@Serializable
sealed class Screen : NavKey {
    @Serializable
    data object Home : Screen()

    @Serializable
    data class NoteEdit(val noteId: Long? = null) : Screen()

    @Serializable
    data object Settings : Screen()
}
