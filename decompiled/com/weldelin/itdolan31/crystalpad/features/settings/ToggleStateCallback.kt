/*
 * Launches the same job as ToggleStateAction on model.viewModelScope. The boolean comes directly
 * from the callback argument rather than from negating a State.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import androidx.compose.foundation.text.selection.`TextFieldSelectionManager$copy$1`
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ToggleStateCallback(
    val model: SettingsViewModel,
    val variant: Int,
) : (Any?) -> Any {

    override fun invoke(enabledArg: Any?) {
        // A non-Boolean argument, including null, throws at this cast.
        val enabled: Boolean = enabledArg as Boolean
        // Variant 0 runs job 2, every other variant runs job 3
        val jobVariant: Int = if (variant == 0) 2 else 3
        model.viewModelScope.launch(block = `TextFieldSelectionManager$copy$1`(model, enabled, null, jobVariant))
    }
}
