/*
 * Handles a password form submit in two modes chosen by passwordSet: verifying the existing
 * password, or validating and storing a new one. Each outcome sets errorState and then launches
 * SettingsScreenSnackbarJob on scope with the matching string resource. Model updates run on
 * model.viewModelScope, not on scope.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.weldelin.itdolan31.crystalpad.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PasswordSubmitAction(
    val model: SettingsViewModel,
    val scope: CoroutineScope,
    val passwordSet: State<Boolean>,
    val passwordInput: MutableState<String>,
    val errorState: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val confirmInput: MutableState<String>,
) : () -> Any {

    override fun invoke() {
        if (passwordSet.value == true) {
            val input: String = passwordInput.value
            // The comparison is exact and case-sensitive, with no trimming of whitespace.
            val verified: Boolean =
                (input == model.password.value)
            if (verified) {
                // This passes an empty string where the set-new-password path passes pwd. It runs
                // on the view model's scope, so its lifetime follows the model rather than scope.
                model.viewModelScope.launch(block = SettingsViewModelSetTheme(model, "", 1))
                errorState.value = false

                scope.launch(
                    block = SettingsScreenSnackbarJob(
                        snackbarHostState,
                        context,
                        R.string.password_reset_success,
                        0,
                    )
                )
            } else {
                errorState.value = true

                scope.launch(
                    block = SettingsScreenSnackbarJob(
                        snackbarHostState,
                        context,
                        R.string.password_incorrect,
                        0,
                    )
                )
            }
        } else {
            val pwd: String = passwordInput.value
            val cfm: String = confirmInput.value
            val message: Int
            val error: Boolean

            // Length is checked first, so a 3-character pwd reports password_min_length even if
            // cfm differs. With pwd "abcd" and cfm "abce", the mismatch branch is reached.
            if (pwd.length < 4) {
                error = true
                message = R.string.password_min_length
            } else if (pwd != cfm) {
                error = true
                message = R.string.password_mismatch
            } else {
                error = false
                message = R.string.password_set_success
                model.viewModelScope.launch(block = SettingsViewModelSetTheme(model, pwd, 1))
            }

            // It is written for all three outcomes, so a successful submit clears an error left by
            // an earlier attempt.
            errorState.value = error

            scope.launch(
                block = SettingsScreenSnackbarJob(
                    snackbarHostState,
                    context,
                    message,
                    1,
                )
            )
        }
    }
}
