/*
 * Turns the outcome of a biometric prompt into a view model action and an optional analytics
 * screen event. A prompt error and an authentication Failure both end in the error branch, which
 * dispatches Cancel, while Success dispatches Confirm. The screen to track depends on the selected
 * path or link, read from the view model state after dispatching.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import app.mypage2.MyPageAction
import timber.log.Timber

suspend fun TabMyPageFragment.handleBiometricResult(biometricAuthenticationResult: Result<BiometricAuthenticationResult, BiometricPromptError>) {
    // A failed authentication becomes an error, a successful one becomes Ok(Unit)
    val authenticationOutcome = binding<Unit, Throwable> {
        // Calling bind on an Err prompt result stops the block at once, so result.error later
        // holds the BiometricPromptError itself.
        when (val authenticationResult = biometricAuthenticationResult.bind()) {
            is BiometricAuthenticationResult.Failure -> Err(authenticationResult).bind()
            BiometricAuthenticationResult.Success -> Ok(Unit).bind()
        }
    }
    when (val result = authenticationOutcome) {
        is Err -> {
            Timber.tag(logTag)
            Timber.e(result.error, "BiometricPromptError: showBiometricPromptAndRetry")
            tabMyPageViewModel.dispatch(MyPageAction.DialogAction.Cancel.INSTANCE)
            val pathOrLinkSelected = tabMyPageViewModel.stateView.value.pathOrLinkSelected
            val screenId =
                if (pathOrLinkSelected != null) {
                    when (pathOrLinkSelected) {
                        "menuid_006" -> FirebaseAnalyticsScreenId.CONF_USER_REGIST_AND_BIOMETRIC_AUTH_ERROR_POPUP
                        else -> null
                    }
                } else {
                    // With no selection, only an authentication Failure is tracked; a prompt error
                    // yields null, so no screen event is sent.
                    when (result.error) {
                        is BiometricAuthenticationResult.Failure -> {
                            FirebaseAnalyticsScreenId.CARD_INFO_AND_BIOMETRIC_AUTH_ERROR_POPUP
                        }

                        else -> {
                            null
                        }
                    }
                }
            screenId?.let {
                firebaseAnalyticsTracker.trackScreen(it)
            }
        }

        is Ok -> {
            tabMyPageViewModel.dispatch(MyPageAction.DialogAction.Confirm.INSTANCE)
            val screenId =
                tabMyPageViewModel.stateView.value.pathOrLinkSelected?.let {
                    when (it) {
                        "menuid_006" -> FirebaseAnalyticsScreenId.CONF_USER_REGIST_AND_BIOMETRIC_AUTH_POPUP
                        else -> null
                    }
                }
            screenId?.let {
                firebaseAnalyticsTracker.trackScreen(it)
            }
        }
    }
}
