package com.torronor.majica.features.charge

/**
 * Stateless action for the biometric unavailable dialog.
 */
internal object ChargeBiometricCloseAction : Function0<Unit> {
    /**
     * Does nothing when pressed, so closing changes no app state.
     */
    override fun invoke() = Unit
}
