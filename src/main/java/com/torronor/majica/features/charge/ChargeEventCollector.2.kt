package com.torronor.majica.features.charge

import timber.log.Timber

import com.torronor.majica.deeplink_handler.launchUri
import com.torronor.majica.domain2.model.FlushMessage
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.args.PasswordArgs

import action.FireStoreAction
import action.MainEvent
import app.action.ChargeAction
import app.charge.ChargeEvent
import helpers.openDialog
import helpers.trackEvent
import app.navigation.AppNavigator

import java.util.Date

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs on the fragment and uses its view-scoped members, so it must only be collected while the
 * fragment's view exists.
 */
class ChargeEventCollector(private val fragment: ChargeFragment) : FlowCollector<ChargeEvent> {
    override suspend fun emit(value: ChargeEvent) {
        val event = value
        val logger = Timber
        logger.tag(fragment.getLogTag())
        logger.d("Event=$event")
        with(fragment) {
            when (event) {
                is ChargeEvent.ChargeSuccess -> {
                    // The flash message and its analytics are sent only when the charge carries a
                    // localPush. The success event and navigation below always happen.
                    event.charge.localPush?.let { localPush ->
                        FlushMessage(
                            localPush.title,
                            localPush.description,
                            "home",
                            Date().time.toString(),
                            Date().time.toString(),
                            aiTriggered = true,
                            deeplink = "",
                            walkthrough2 = "charge"
                        ).apply {
                            fireStoreViewModel.dispatch(FireStoreAction.Flush(this))
                            trackEvent(
                                "membercard.charge.done",
                                mapOf("charge_type" to "mdc/USCカード")
                            )
                            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CHARGE_COMPLETED_FLASHMESSAGE)
                            mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "chargeCompleted")
                                .apply {
                                firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.IMPRESSIONS, this)
                            }
                        }
                    }

                    // The success is posted before navigating, so it is available to main-level
                    // observers when ChargeCompleted opens.
                    mainViewModel.postEvent(MainEvent.ChargeSuccess(event.charge))
                    mainNavigator.navigate(AppNavigator.Destination.ChargeCompleted)
                }
                is ChargeEvent.ChargeFailure -> {
                    logger.tag(getLogTag())
                    logger.e(event.error, "Charge")
                    // An error without a message shows an empty dialog.
                    openDialog { setMessage(event.error.message.orEmpty()) }
                }
                is ChargeEvent.SendSubmitChargeFailed -> firebaseAnalyticsTracker.trackScreen(
                    FirebaseAnalyticsScreenId.CHARGE_DEPOSIT_FAILURE_POPUP
                )
                is ChargeEvent.LaunchUri -> {
                    // The launch outcome is reported back so the view model can react to a failed
                    // launch.
                    val launchResult = requireActivity().launchUri(event.uri)
                    viewModel.onAction(ChargeAction.UriLaunched(event.uri, launchResult))
                }
                is ChargeEvent.OverMoneyWarning -> openOverMoneyDialog(event)
                // NoOp and Dismiss both open the password screen and differ only in loginConfirm.
                // The result returns through MainEvent.PasswordResult as ConfirmCharge.
                ChargeEvent.ChargeSideEffect.NoOp -> mainNavigator.navigate(
                    AppNavigator.Destination.Password(
                        PasswordArgs(
                            loginConfirm = false,
                            requestCode = 1,
                            screenId = FirebaseAnalyticsScreenId.CHARGE_PASSWORD_AUTH
                        )
                    )
                )
                ChargeEvent.ChargeSideEffect.Dismiss -> mainNavigator.navigate(
                    AppNavigator.Destination.Password(
                        PasswordArgs(
                            loginConfirm = true,
                            requestCode = 1,
                            screenId = FirebaseAnalyticsScreenId.CHARGE_PASSWORD_AUTH
                        )
                    )
                )
                // This does not suspend on the unlimited channel. It is forwarded to the view
                // model by setupBiometric.
                ChargeEvent.ChargeSideEffect.Confirm -> authSuccessChannel.send(Unit)
                ChargeEvent.Retry -> authFailureChannel.send(Unit)
                is ChargeEvent.LaunchUriFailure -> {
                    logger.tag(getLogTag())
                    logger.c("LaunchUriFailure $event")
                }
                else -> Unit
            }
            Unit
        }
    }
}
