/*
 * Checks biometric availability through the hosting activity, which must be attached or
 * requireActivity throws.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.torronor.majica.biometric_extensions.checkBiometricAvailable
import com.github.michaelbull.result.Result

suspend fun TabMyPageFragment.setupBiometricAvailability(): Result<Unit, BiometricPromptError> =
    requireActivity().checkBiometricAvailable()
