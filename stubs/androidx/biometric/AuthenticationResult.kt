// Stand-in: androidx.biometric 1.4's AuthenticationResult, AuthenticationResultCallback and
// AuthenticationResultLauncher, which no registry reachable here serves (androidx.biometric:biometric
// stops at 1.2.0-alpha05). Only what CrystalPad calls.
package androidx.biometric

/**
 * The end of a prompt. CrystalPad acts only on a success; a prompt that ends otherwise reports nothing.
 */
interface AuthenticationResult {
    /**
     * [authType] is one of BiometricPrompt's AUTHENTICATION_RESULT_TYPE_ values.
     */
    class Success(val authType: Int) : AuthenticationResult
}

fun interface AuthenticationResultCallback {
    fun onAuthResult(result: AuthenticationResult)
}

fun interface AuthenticationResultLauncher {
    fun launch(input: AuthenticationRequest)
}
