/*
 * Draws a single TextButton labeled by textButtonLambda1. Its click handler is a synthetic lambda
 * built from the view model, coroutine scope, two states, snackbar host state and context, plus
 * the constant 3. The handler is remembered, so it is rebuilt only when one of its keys changes.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.`RememberSaveableKt$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope

class SettingsDatePickerLambda(
    private val state: MutableState<Any>,
    private val state1: MutableState<Any>,
    private val model: SettingsViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val onClick =
            remember(state, state1, model, scope, context) {
                `RememberSaveableKt$$ExternalSyntheticLambda0`(
                    model,
                    scope,
                    state,
                    state1,
                    snackbarHostState,
                    context,
                    3,
                )
            }
        TextButton(
            onClick = onClick,
            content = textButtonLambda1,
        )
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it can be run with the given composer.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
