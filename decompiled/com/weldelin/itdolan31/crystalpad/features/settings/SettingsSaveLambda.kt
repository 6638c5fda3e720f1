/*
 * Draws a single TextButton labeled by textButtonLambda. Its click handler is a
 * SettingsClickLambda holding the view model, scope, four states, the snackbar host state and the
 * context. The handler is remembered against seven keys, so it is rebuilt only when one of them
 * changes, and snackbarHostState is not among those keys.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

class SettingsSaveLambda(
    private val selectedState: MutableState<Any>,
    private val model: SettingsViewModel,
    private val state: MutableState<Any>,
    private val state1: MutableState<Any>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val state2: MutableState<Any>,
    private val snackbarHostState: SnackbarHostState,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val onClick =
            remember(selectedState, model, state, state1, scope, context, state2) {
                // Arguments are positional and their order differs from this class's constructor:
                // model and scope come first, and snackbarHostState sits between state1 and
                // context.
                SettingsClickLambda(
                    model,
                    scope,
                    selectedState,
                    state,
                    state1,
                    snackbarHostState,
                    context,
                    state2,
                )
            }
        TextButton(
            onClick = onClick,
            content = textButtonLambda,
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
