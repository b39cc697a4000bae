/*
 * Logs the first popup screen to the analytics tracker, if SecurityFragment reports one, then
 * shows the biometric prompt on the host activity and returns its result untyped.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.biometric_extensions.authenticateBiometric

internal class BiometricPromptAnalytics(private val fragment: SecurityFragment) {
    suspend operator fun invoke(): Any {
        val screenTriple = SecurityFragment.getPopupScreens(fragment)
        if (screenTriple != null) {
            screenTriple.first?.let { fragment.firebaseAnalyticsTracker.logScreen(it) }
        }
        val activity = fragment.requireActivity()
        return activity.authenticateBiometric()
    }
}
