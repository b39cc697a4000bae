/*
 * Receives auth states from SecurityEventCollectStep and acts through the fragment's navigator,
 * view models, channels and analytics tracker. Because emit suspends on channel sends, a slow
 * receiver delays handling of the next state.
 */
package com.torronor.majica.features.security.listmethod

import app.changeemail.AppUtils
import app.navigation.AppNavigator
import com.torronor.majica.R
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.args.PasswordArgs
import features.security.AuthFailure
import features.security.AuthState
import features.security.SecurityState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each AuthState into one fragment action. AuthIdle does nothing, and every other listed
 * state either navigates, sends to a channel, hands on the auth token, or shows a message.
 */
class SecurityEventCollector(private val fragment: SecurityFragment) : FlowCollector<AuthState> {
        /**
         * Runs on the collecting coroutine, one state at a time; the next state is handled only
         * after this returns.
         */
        override suspend fun emit(value: AuthState) {
            when (value) {
                AuthState.AuthIdle -> Unit
                AuthState.AuthStep.AuthCancelled -> {
                    fragment.onAuthCancelled()
                }

                // Cleared auth resets the security view model instead of calling the fragment
                // directly.
                AuthState.AuthCleared -> fragment.securityViewModel.dispatch(SecurityState.Reset)
                AuthState.AuthStep.AuthSubStep.AuthLocked -> {
                    // getPasswordPopupIds may return null, and then all three id fields below are
                    // null; otherwise first is the analytics screen id, second the error-popup id
                    // and third the origin.
                    val id = fragment.getPasswordPopupIds()
                    fragment.navigator.navigate(
                        AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                            PasswordArgs(
                                requireSetup = false,
                                from = id?.third,
                                firebaseAnalyticsScreenId = id?.first,
                                firebaseAnalyticsErrorPopupScreenId = id?.second
                            )
                        )
                    )
                }

                // Same navigation as AuthLocked except that requireSetup is true.
                AuthState.AuthStep.AuthSubStep.AuthRetry -> {
                    val id = fragment.getPasswordPopupIds()
                    fragment.navigator.navigate(
                        AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                            PasswordArgs(
                                requireSetup = true,
                                from = id?.third,
                                firebaseAnalyticsScreenId = id?.first,
                                firebaseAnalyticsErrorPopupScreenId = id?.second
                            )
                        )
                    )
                }

                AuthState.AuthStep.AuthSubStep.AuthTimeout -> {
                    // send suspends until the channel accepts the element, pausing this collector
                    // meanwhile.
                    fragment.timeoutChannel.send(Unit)
                }

                AuthState.AuthStep.AuthPending -> {
                    fragment.pendingChannel.send(Unit)
                }

                is AuthState.AuthStep.CheckBiometricSuccess -> {
                    // Both success variants end in onAuthRegistered with their own authToken.
                    fragment.onAuthRegistered(value.authToken)
                }

                is AuthState.BiometricSecuritySuccess -> {
                    fragment.onAuthRegistered(value.authToken)
                }

                is AuthFailure -> {
                    // The failure object itself becomes errorMessage, and SecurityState.Idle is
                    // dispatched only when the user taps OK.
                    AppUtils.showErrorDialog(fragment) {
                        errorMessage = value
                        onOkMessageErrorClick = {
                            fragment.securityViewModel.dispatch(SecurityState.Idle)
                        }
                    }

                    // Analytics tracking runs right after the dialog call, not on OK, and only
                    // when a setting is selected.
                    val selected = fragment.settingViewModel.getSelected()
                    if (selected != null) {
                        // A selection matching neither menuId tracks nothing, and one menuId can
                        // match at most one of the two checks.
                        if (selected.menuId == "menuid_101") {
                            fragment.analyticsTracker.track(
                                when (selected.statusSecurity) {
                                    R.string.security_item_unregister_status -> FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_PASSWORD_AUTH_ERROR_POPUP
                                    else -> FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_PASSWORD_AUTH_ERROR_POPUP
                                }
                            )
                        }

                        // Example: menuId "menuid_102" with statusSecurity equal to
                        // security_item_unregister_status tracks
                        // IVRIC_EMAIL_REG_AUTH_PASSWORD_AUTH_ERROR_POPUP; any other status tracks
                        // the email id without REG.
                        if (selected.menuId == "menuid_102") {
                            fragment.analyticsTracker.track(
                                when (selected.statusSecurity) {
                                    R.string.security_item_unregister_status -> FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_AUTH_PASSWORD_AUTH_ERROR_POPUP
                                    else -> FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_PASSWORD_AUTH_ERROR_POPUP
                                }
                            )
                        }
                    }

                }
            }

        }


    }
