package com.torronor.majica.features.charge

import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.authenticate
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import result.Result2

/**
 * Tracks the biometric popup screen and launches the biometric prompt for the fragment's activity.
 */
internal suspend fun ChargeFragment.authenticateWithBiometric(): Result2<BiometricAuthenticationResult, BiometricAuthenticationResult.Failure> {
    // The popup screen is tracked before the prompt runs, even when authentication then fails.
    firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CHARGE_AND_BIOMETRIC_AUTH_POPUP)
    return authenticate(requireActivity())
}
