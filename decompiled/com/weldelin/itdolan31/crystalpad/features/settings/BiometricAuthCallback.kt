/*
 * Handles a biometric authentication result by flipping the biometry setting in the view model on
 * success and ignoring every other result.
 */
package com.weldelin.itdolan31.crystalpad.features.settings

import androidx.biometric.AuthenticationResult
import androidx.biometric.AuthenticationResultCallback
import androidx.compose.runtime.State

internal class BiometricAuthCallback(
    private val model: SettingsViewModel,
    private val biometryEnabled: State<Boolean>,
): AuthenticationResultCallback {
    override fun onAuthResult(result: AuthenticationResult) {
        when (result) {
            is AuthenticationResult.Success -> {
                // The state is read when the result arrives, so this stores the opposite of the
                // current value at that moment.
                model.setBiometryEnabled(!biometryEnabled.value)
            }
        }
    }
}
