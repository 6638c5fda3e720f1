// Stand-in: androidx.biometric 1.4's AuthenticationRequest, which no registry reachable here serves
// (androidx.biometric:biometric stops at 1.2.0-alpha05). Only what CrystalPad calls; the prompt itself
// is the served BiometricPrompt (see compose/AuthenticationLauncher.kt).
package androidx.biometric

/**
 * What a prompt asks for. CrystalPad asks only for a strong-biometric prompt with a title.
 */
abstract class AuthenticationRequest {
    class Biometric(val title: String) : AuthenticationRequest()

    companion object {
        fun biometricRequest(title: String): Biometric = Biometric(title)
    }
}
