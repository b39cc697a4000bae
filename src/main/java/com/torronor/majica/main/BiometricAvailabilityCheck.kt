package com.torronor.majica.main

import com.torronor.majica.biometric_extensions.checkBiometricAvailable

/**
 * Encapsulates the biometric availability gate used by [BaseMainActivity].
 */
internal class BiometricAvailabilityCheck(
    private val activity: BaseMainActivity,
) {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun run() = activity.checkBiometricAvailable()
}
