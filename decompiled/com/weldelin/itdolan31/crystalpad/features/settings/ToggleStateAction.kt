/*
 * Launches TextFieldSelectionManager$copy$1 on the model's viewModelScope with the negation of the
 * current state, so each click requests the opposite of what is shown.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import androidx.compose.foundation.text.selection.`TextFieldSelectionManager$copy$1`
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ToggleStateAction(
    val model: SettingsViewModel,
    val state: State<Boolean>,
    val variant: Int,
) : () -> Any {

    override fun invoke() {
        // true gives false and false gives true; the State itself is not written here.
        val enabled: Boolean = state.value == false
        // Variant 0 runs job 2, every other variant runs job 3
        val jobVariant: Int = if (variant == 0) 2 else 3
        model.viewModelScope.launch(block = `TextFieldSelectionManager$copy$1`(model, enabled, null, jobVariant))
    }
}
