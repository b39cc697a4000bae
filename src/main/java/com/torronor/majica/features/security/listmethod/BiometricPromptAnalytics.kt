package com.torronor.majica.features.security.listmethod

import com.torronor.majica.biometric_extensions.authenticate

internal class BiometricPromptAnalytics(private val fragment: SecurityFragment) {
    suspend operator fun invoke(): Any {
        // The screen is logged only when a triple resolves; the prompt is shown either way.
        val screenTriple = SecurityFragment.resolveScreenTriple(fragment)
        if (screenTriple != null) {
            fragment.analytics().logScreen(screenTriple.first)
        }
        val activity = fragment.v0()
        return authenticate(activity)
    }
}
