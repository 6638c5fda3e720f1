/*
 * Lock screen. It collects the stored password and the biometry setting from AppLockViewModel,
 * keeps the typed input and an error flag in saveable state, and calls onUnlocked in two cases:
 * when Unlock finds the input equal to the stored password, or when the biometric prompt reports
 * success. The screen never changes the lock state itself; the caller does that in onUnlocked.
 */
package com.weldelin.itdolan31.crystalpad.features.app_lock

import androidx.biometric.AuthenticationRequest
import androidx.biometric.AuthenticationResult
import androidx.biometric.compose.rememberAuthenticationLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldelin.itdolan31.crystalpad.R

/**
 * Shown while the app is locked. The stored password, or biometrics when they are enabled in
 * settings, calls [onUnlocked]; a wrong password shows a message and the screen stays.
 */
@Composable
fun AppLockScreen(
    onUnlocked: () -> Unit,
    viewModel: AppLockViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val password by viewModel.password.collectAsState()
    // Compared with == true below, so any value other than true hides the biometric button.
    val isBiometryEnabled by viewModel.isBiometryEnabled.collectAsState()
    // rememberSaveable keeps the typed text and the error flag through rotation.
    var input by rememberSaveable { mutableStateOf("") }
    var isWrong by rememberSaveable { mutableStateOf(false) }

    // Built once and remembered. The title is read from resources, so it follows the device
    // language.
    val biometricRequest = remember {
        AuthenticationRequest.biometricRequest(title = context.getString(R.string.biometric_confirm_title))
    }
    // Only a Success result unlocks. Failure or cancellation leaves the screen unchanged, and the
    // password field still works.
    val authLauncher = rememberAuthenticationLauncher { result ->
        if (result is AuthenticationResult.Success) onUnlocked()
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Enter password", style = MaterialTheme.typography.titleLarge)
        // Each edit also clears isWrong, so the error message goes away as soon as the user types
        // again.
        OutlinedTextField(
            value = input,
            onValueChange = { input = it; isWrong = false },
            label = { Text("Password") },
            singleLine = true,
            isError = isWrong,
            visualTransformation = PasswordVisualTransformation()
        )
        if (isWrong) {
            Text("Wrong password", color = MaterialTheme.colorScheme.error)
        }
        Button(
            onClick = {
                // An empty stored password never matches: with no password the app is not locked.
                if (password.isNotEmpty() && input == password) onUnlocked() else isWrong = true
            }
        ) {
            Text("Unlock")
        }
        if (isBiometryEnabled == true) {
            TextButton(onClick = { authLauncher.launch(biometricRequest) }) {
                Text("Use biometrics")
            }
        }
    }
}
