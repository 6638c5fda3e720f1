package com.weldelin.itdolan31.crystalpad.features.settings

import androidx.compose.runtime.MutableState

/**
 * Each call writes the negation of the current value.
 */
class ToggleFlagAction(
    val state: MutableState<Boolean>,
    val variant: Int,
) : () -> Any {

    // Every variant flips the flag the same way.
    override fun invoke() = state.value.not().let { state.value = it }
}
