// Stand-in: androidx.biometric 1.4's rememberAuthenticationLauncher, which no registry reachable here
// serves (androidx.biometric:biometric stops at 1.2.0-alpha05). It hands the prompt on to the served
// androidx.biometric.BiometricPrompt, which needs the composition's activity to be a FragmentActivity.
package androidx.biometric.compose

import androidx.activity.compose.LocalActivity
import androidx.biometric.AuthenticationRequest
import androidx.biometric.AuthenticationResult
import androidx.biometric.AuthenticationResultCallback
import androidx.biometric.AuthenticationResultLauncher
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Each launch shows a strong-biometric BiometricPrompt with the request's title; a successful
 * authentication calls [resultCallback] on the main thread with [AuthenticationResult.Success].
 */
@Composable
fun rememberAuthenticationLauncher(resultCallback: AuthenticationResultCallback): AuthenticationResultLauncher {
    val activity = LocalActivity.current as FragmentActivity
    val callback = rememberUpdatedState(resultCallback)
    return remember(activity) {
        AuthenticationResultLauncher { request ->
            val prompt = BiometricPrompt(
                activity,
                ContextCompat.getMainExecutor(activity),
                object : BiometricPrompt.AuthenticationCallback() {
                    // Only success is handled here, so an error or a cancelled prompt never
                    // reaches the callback, whereas the library's launcher reports such endings as
                    // AuthenticationResult.Error.
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        callback.value.onAuthResult(AuthenticationResult.Success(result.authenticationType))
                    }
                }
            )
            val info = BiometricPrompt.PromptInfo.Builder()
                .setTitle((request as AuthenticationRequest.Biometric).title)
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
            prompt.authenticate(info)
        }
    }
}
