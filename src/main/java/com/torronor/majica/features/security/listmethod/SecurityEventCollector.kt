/*
 * Turns each AuthState from the security event flow into one fragment action:
 * password-verification navigation, a Unit signal, a registration callback, an error dialog or a
 * view-model reset. A single when over the state drives everything, and most branches delegate
 * straight to SecurityFragment. Failure events also report an error-popup screen to analytics,
 * chosen from the current security option's menu id and registration status.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.R
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.args.PasswordArgs
import dialog.showErrorDialog
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.AppNavigator
import features.security.AuthState
import features.security.NullAuthFailure
import features.security.SecurityState

class SecurityEventCollector(private val fragment: SecurityFragment) :
    FlowCollector<AuthState> {
    override suspend fun emit(securityEventToBeProcessed: AuthState) {
        securityEventToBeProcessed.run {
            when (this) {
                AuthState.AuthIdle -> Unit
                AuthState.AuthStep.AuthCancelled -> fragment.retainAuthOperation()
                AuthState.AuthCleared -> fragment.fragmentViewModel.securityState(SecurityState.Reset)
                AuthState.AuthStep.AuthSubStep.AuthLocked -> {
                    // Navigation happens even when no auth data is available
                    val authData = fragment.retainAuthData()
                    // The first PasswordArgs argument is false here and true for AuthRetry, and
                    // that flag is the only difference between the two navigations. Each field
                    // becomes null when retainAuthData returns null.
                    fragment.navigator.navigate(
                        AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                            PasswordArgs(
                                false,
                                screenId = authData?.first,
                                errorScreenId = authData?.second,
                                titleId = authData?.third
                            )
                        )
                    )
                }

                AuthState.AuthStep.AuthSubStep.AuthRetry -> {
                    val authData = fragment.retainAuthData()
                    fragment.navigator.navigate(
                        AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                            PasswordArgs(
                                true,
                                screenId = authData?.first,
                                errorScreenId = authData?.second,
                                titleId = authData?.third
                            )
                        )
                    )
                }
                // Timeout and pending push Unit to two different fragment endpoints. The two
                // success states below both hand their authToken to onAuthRegistered.
                AuthState.AuthStep.AuthSubStep.AuthTimeout -> fragment.authTimeout.send(Unit)
                AuthState.AuthStep.AuthPending -> fragment.initialAuth.send(Unit)
                is AuthState.AuthStep.CheckBiometricSuccess -> fragment.onAuthRegistered(authToken)
                is AuthState.BiometricSecuritySuccess -> fragment.onAuthRegistered(authToken)
                is NullAuthFailure -> fragment.showErrorDialog {
                    // The dialog's lambda hands the original failure event back to the fragment
                    // through onErrorMessageClosed.
                    fragment.onErrorMessageClosed(securityEventToBeProcessed)
                }.also {
                    // Runs as soon as showErrorDialog returns, independent of the dialog lambda.
                    // With no current security option, nothing is tracked.
                    fragment.securityViewModel.securityOption()?.let {
                        // Only two menu ids are tracked, and any other id shows the dialog without
                        // an analytics screen.
                        if (it.menuId == "menuid_101") {
                            // For example, an option whose statusSecurity equals the unregister
                            // status resource gets the REG screen id, and any other status gets
                            // the plain auth screen id.
                            val screenId =
                                if (it.statusSecurity != R.string.security_item_unregister_status) {
                                    FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_PASSWORD_AUTH_ERROR_POPUP
                                } else {
                                    FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_PASSWORD_AUTH_ERROR_POPUP
                                }
                            fragment.firebaseAnalyticsTracker.trackScreen(screenId)
                        }
                        // This check is separate from the one above, but a menuId can equal only
                        // one literal, so at most one screen is tracked per failure. It uses the
                        // same status test with its own pair of screen ids.
                        if (it.menuId == "menuid_102") {
                            val screenId =
                                if (it.statusSecurity != R.string.security_item_unregister_status) {
                                    FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_PASSWORD_AUTH_ERROR_POPUP
                                } else {
                                    FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_AUTH_PASSWORD_AUTH_ERROR_POPUP
                                }
                            fragment.firebaseAnalyticsTracker.trackScreen(screenId)
                        }
                    }

                }
            }
        }
    }
}
