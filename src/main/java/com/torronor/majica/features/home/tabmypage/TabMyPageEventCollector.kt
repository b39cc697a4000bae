/*
 * Turns each MyPageResult on the my-page tab into an action: error dialogs, signals on the
 * fragment's biometric channels, a view model dispatch, a resolved URI or navigation. The selected
 * path or link in the view model's current view state steers several branches. A null selection
 * and "menuid_006" each get their own screens and analytics ids. Any other value leaves those
 * branches with no target, or with null password arguments.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.core.net.toUri
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.args.PasswordArgs
import com.torronor.majica.navigator.args.UpdateMemberInfoArgs
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import app.mypage2.AppFailure
import app.mypage2.Finished
import app.mypage2.Initial
import app.mypage2.MyPageAction
import app.mypage2.MyPageResult
import app.mypage2.ProfileFailure
import app.navigation.AppNavigator

class TabMyPageEventCollector(
    private val fragment: TabMyPageFragment
) :
    FlowCollector<MyPageResult> {
    /**
     * Logging runs before any branching, so even Initial and Finished, which otherwise do nothing,
     * leave a log line.
     */
    override suspend fun emit(event: MyPageResult) {
        Logger2.instance.tag = "Event"
        Logger2.instance.log(event.toString())

        // Analytics screens and attempt limit for the password screen, chosen by the selected menu
        val passwordScreenConfig =
            when (fragment.tabMyPageViewModel.stateView.value.pathOrLinkSelected) {
                "menuid_006" -> Triple(
                    FirebaseAnalyticsScreenId.CONF_USER_REGIST_PASSWORD_AUTH,
                    FirebaseAnalyticsScreenId.CONF_USER_REGIST_PASSWORD_AUTH_ERROR_POPUP,
                    3
                )
                // No selection maps to the card-info screens with 2. Any selection besides the two
                // listed gives null.
                null -> Triple(
                    FirebaseAnalyticsScreenId.CARDINFO_AUTH_PASSWORD_AUTH,
                    FirebaseAnalyticsScreenId.CARDINFO_AUTH_PASSWORD_AUTH_ERROR_POPUP,
                    2
                )
                else -> null
            }
        // Computed for every event but used only by the Completed and Dismissed branches. For
        // example, "menuid_006" sends from = 3, while an unlisted selection sends null for all
        // three values.
        val firebaseTrackScreen = passwordScreenConfig?.first
        val firebaseTrackPopUpScreen = passwordScreenConfig?.second
        val maxAttempt = passwordScreenConfig?.third
        when (event) {
            is Initial -> Unit
            is Finished -> Unit
            is ProfileFailure -> fragment.showErrorDialog(event.error)
            is AppFailure -> fragment.showErrorDialog(event.error)
            // Pending is matched by equality with its singleton. trySendBlocking blocks this
            // collector's thread until the fragment's results channel accepts the Unit or is
            // closed, and its result is not checked.
            MyPageResult.BiometricResult.Pending.INSTANCE -> fragment.biometricResults.trySendBlocking(Unit)
            is MyPageResult.BiometricResult.CheckBiometricSuccess -> {
                // The selection is read again from the current view state. With null, the token
                // goes to the view model as a password confirmation. With "menuid_006", it opens
                // member-information editing directly. Any other value drops the token.
                when (fragment.tabMyPageViewModel.stateView.value.pathOrLinkSelected) {
                    null -> {
                        fragment.tabMyPageViewModel.dispatch(
                            MyPageAction.PasswordConfirmationSuccess(event.authToken)
                        )
                    }
                    "menuid_006" -> {
                        fragment.mainNavigator.navigate(
                            AppNavigator.NavDirection.HomeToSupportMemberInformationDirection(
                                UpdateMemberInfoArgs(event.authToken)
                            )
                        )
                    }
                }
            }
            is MyPageResult.BiometricResult.ProfileResult -> {
                when (event) {
                    // A skipped profile requests a biometric prompt through the fragment's
                    // requests channel, then records the popup screen for the selection. Other
                    // selections record no screen.
                    MyPageResult.BiometricResult.ProfileResult.Skipped.INSTANCE -> {
                        fragment.biometricRequests.trySendBlocking(Unit)

                        when (fragment.tabMyPageViewModel.stateView.value.pathOrLinkSelected) {
                            null -> fragment.firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CARD_INFO_AND_BIOMETRIC_AUTH_POPUP)
                            "menuid_006" -> fragment.firebaseAnalyticsTracker.trackScreen(
                                FirebaseAnalyticsScreenId.CONF_USER_REGIST_AND_BIOMETRIC_AUTH_POPUP
                            )
                        }
                    }
                    // Completed and Dismissed both open password verification with the selection's
                    // screen ids and third value, and here requireSetup is true.
                    MyPageResult.BiometricResult.ProfileResult.Completed.INSTANCE -> {
                        fragment.mainNavigator.navigate(
                            AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                                PasswordArgs(
                                    requireSetup = true,
                                    from = maxAttempt,
                                    firebaseAnalyticsScreenId = firebaseTrackScreen,
                                    firebaseAnalyticsErrorPopupScreenId = firebaseTrackPopUpScreen
                                )
                            )
                        )
                    }
                    // Same as Completed except that requireSetup is false.
                    MyPageResult.BiometricResult.ProfileResult.Dismissed.INSTANCE -> {
                        fragment.mainNavigator.navigate(
                            AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                                PasswordArgs(
                                    requireSetup = false,
                                    from = maxAttempt,
                                    firebaseAnalyticsScreenId = firebaseTrackScreen,
                                    firebaseAnalyticsErrorPopupScreenId = firebaseTrackPopUpScreen
                                )
                            )
                        )
                    }
                }
            }
            is MyPageResult.BiometricUpdateProfileSuccess -> {
                // Unlike CheckBiometricSuccess, this navigation ignores the selected path and
                // always goes to member information.
                fragment.mainNavigator.navigate(
                    AppNavigator.NavDirection.HomeToSupportMemberInformationDirection(
                        UpdateMemberInfoArgs(event.authToken)
                    )
                )
            }
            is MyPageResult.GoToCreditCardByAppViewPath -> {
                // A null path is skipped. Otherwise the string is parsed with toUri and resolved
                // by the fragment's uri handler.
                event.appViewPath?.let {
                    fragment.uriHandler.resolve(it.toUri())
                }
            }
        }
    }
}
