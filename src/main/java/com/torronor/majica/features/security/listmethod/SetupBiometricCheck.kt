/*
 * Runs the biometric availability check against the fragment's host activity and returns its
 * result untyped; requireActivity throws if the fragment is not attached.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.biometric_extensions.checkBiometricAvailable

internal class SetupBiometricCheck(private val fragment: SecurityFragment) {
    suspend operator fun invoke(): Any {
        val activity = fragment.requireActivity()
        return checkBiometricAvailable(activity)
    }
}
