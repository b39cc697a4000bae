package com.torronor.majica.features.charge

import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.torronor.majica.biometric_extensions.checkBiometricAvailable
import result.Result2

/**
 * Checks whether biometric authentication is available for the fragment's activity.
 */
internal suspend fun ChargeFragment.checkBiometricHardware(): Result2<Unit, BiometricPromptError> =
    checkBiometricAvailable(requireActivity())
