package com.torronor.majica.main

import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.torronor.majica.biometric_extensions.biometricAuthResults
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Ok carries the authentication outcome; Err carries a prompt error.
 */
internal typealias BiometricAuthResult = Result<BiometricAuthenticationResult, BiometricPromptError>

/**
 * Builds the biometric authentication result flow for the activity.
 *
 * Tracks the first screen (if non-null) and then handles each emitted result through [BiometricResultCollector].
 *
 * @param authScreens Pair of (screen id or null, failure screen id or null).
 * @return The result flow.
 */
internal class BiometricResultsFlow(
    private val activity: BaseMainActivity,
) {
    suspend fun observe(
        authScreens: Pair<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?>,
    ): Flow<BiometricAuthResult> =
        with(activity) {
            // Tracked once per observe call, before any result is emitted; a null id skips
            // tracking.
            authScreens.first?.let { firebaseAnalyticsTracker.trackScreen(it) }
            // onEach only attaches the handler; results are handled only while the caller collects
            // the returned flow.
            biometricAuthResults().onEach(BiometricResultCollector(activity, authScreens)::collect)
        }
}
