package com.torronor.majica.main

import app.action.Action
import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

/**
 * Handles each biometric authentication result emitted for [BaseMainActivity].
 *
 * The result is fed through [flatMapBiometricAuthenticationResultSuccess]:
 *
 * 1. On `Ok`, dispatches [Action.PopupEvent.PopupDismissed].
 * 2. On `Err`, dispatches [Action.PopupEvent.PopupShown] and, when the authentication itself failed,
 *    tracks the second screen of [authScreens].
 *
 * @param authScreens Pair of (screen id or null, failure screen id or null).
 */
internal class BiometricResultCollector(
    private val activity: BaseMainActivity,
    private val authScreens: Pair<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?>,
) {
    suspend fun collect(result: BiometricAuthResult) {
        with(activity) {
            // Prompt errors and authentication failures both arrive as Err; only the error's type
            // tells them apart.
            when (val flatMapped = result.flatMapBiometricAuthenticationResultSuccess()) {
                is Ok -> mainViewModel.dispatch(Action.PopupEvent.PopupDismissed.INSTANCE)
                is Err -> {
                    mainViewModel.dispatch(Action.PopupEvent.PopupShown.INSTANCE)
                    // Prompt errors are not Failure, so they show the popup but skip the
                    // failure-screen tracking.
                    if (flatMapped.error is BiometricAuthenticationResult.Failure) {
                        // A null failure screen id skips tracking.
                        authScreens.second?.let { firebaseAnalyticsTracker.trackScreen(it) }
                    }
                }
            }
        }
    }
}
