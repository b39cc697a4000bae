/*
 * Runs the biometric prompt on the hosting activity; requireActivity throws if the fragment is
 * detached, so call this only while it is attached.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.torronor.majica.biometric_extensions.authenticateBiometric
import com.github.michaelbull.result.Result

suspend fun TabMyPageFragment.runBiometricAuthentication(): Result<BiometricAuthenticationResult, BiometricPromptError> =
    requireActivity().authenticateBiometric()
