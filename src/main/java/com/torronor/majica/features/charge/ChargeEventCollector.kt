package com.torronor.majica.features.charge

import logging.Logger2
import com.torronor.majica.domain2.model.FlushMessage
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.args.PasswordArgs
import app.action.Event2
import action.FireStoreAction
import app.charge.AuthResult
import app.charge.ChargeEvent
import app.navigation.AppNavigator
import app.ui.helpers.AppsFlyerTracker
import helpers.showErrorIfCan
import com.torronor.majica.deeplink_handler.launchUri
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

/**
 * Maps each ChargeEvent to its UI side effect, one event at a time, in the order the flow emits
 * them.
 */
class ChargeEventCollector(private val fragment: ChargeFragment) : FlowCollector<ChargeEvent> {

  override suspend fun emit(event: ChargeEvent) {
    Logger2.i(fragment.getLogTag())
    Logger2.d("Event=$event")

    when (event) {
        is ChargeEvent.ChargeSuccess -> {

          // With no localPush there is no flash message, Firestore action or tracking, but the
          // success event and navigation below still run.
          event.charge.localPush?.let { msg ->

            val cardComplete: FlushMessage = FlushMessage(
                    title = msg.title,
                    message = msg.description,
                    screenName = "home",
                    receivedTimestamp = Date().time.toString(),
                    validToTimestamp = Date().time.toString(),
                    dismissed = true,
                    giftId = "",
                    type = "charge"
                    )

            // The flash message is stored already dismissed, and both timestamps hold the same
            // current time in milliseconds as a decimal string.
            val actionCompleted: FireStoreAction.ChargeAction = FireStoreAction.ChargeAction(cardComplete)
            fragment.fireStoreViewModel.value.dispatch(actionCompleted)

            val param = mapOf("charge_type" to "mdc/USC\u30ab\u30fc\u30c9")
            AppsFlyerTracker.trackEvent(fragment, "membercard.charge.done", param)

            fragment.getFirebaseAnalyticsTracker().logScreen(FirebaseAnalyticsScreenId.CHARGE_COMPLETED_FLASHMESSAGE)
            fragment.getFirebaseAnalyticsTracker().logEvent(
                    event = FirebaseAnalyticsEvent.IMPRESSIONS,
                    params = mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "chargeCompleted")
            )
          }
          // Runs on every success, whether or not localPush was present, and always before
          // navigating away.
          fragment.getMainViewModel().sendEvent(Event2.ChargeSuccess(event.charge))
          fragment.getMainNavigator().navigate(AppNavigator.NavDirection.LoginDirection)
        }

        is ChargeEvent.ChargeFailure -> {
            Logger2.i(fragment.getLogTag())
            Logger2.e(event.error, "Charge")
            fragment.showErrorIfCan {
                fragment.showErrorDialog(event.error)
            }
        }

        is ChargeEvent.SendSubmitChargeFailed -> {
            fragment.getFirebaseAnalyticsTracker().logScreen(FirebaseAnalyticsScreenId.CHARGE_DEPOSIT_FAILURE_POPUP)
        }

        is ChargeEvent.LaunchUri -> {
            // The launch result is reported back to the view model together with the uri that was
            // tried.
            val result = launchUri(fragment.requireActivity(), event.uri)
            fragment.getViewModel().dispatch(AuthResult.UriLaunchedResult(event.uri, result))
        }

        is ChargeEvent.OverMoneyWarning -> fragment.openOverMoneyDialog(event)

        // Retry and Dismiss open the same password screen with the same requestCode; they differ
        // only in cardRegistered, which is false here.
        ChargeEvent.ChargeSideEffect.Retry.INSTANCE -> fragment.getMainNavigator().navigate(
            AppNavigator.NavDirection.ChargeToChargePasswordDirection(
                PasswordArgs(
                    cardRegistered = false,
                    requestCode = 1,
                    fromScreen = FirebaseAnalyticsScreenId.CHARGE_PASSWORD_AUTH
                )
            )
        )

        // Same as Retry except that cardRegistered is true.
        ChargeEvent.ChargeSideEffect.Dismiss.INSTANCE -> fragment.getMainNavigator().navigate(
            AppNavigator.NavDirection.ChargeToChargePasswordDirection(
                PasswordArgs(
                    cardRegistered = true,
                    requestCode = 1,
                    fromScreen = FirebaseAnalyticsScreenId.CHARGE_PASSWORD_AUTH
                )
            )
        )

        ChargeEvent.ChargeSideEffect.Confirm.INSTANCE -> {
            // send can suspend until the channel accepts the value, holding back every later event
            // on this flow.
            fragment.authSuccessChannel.send(Unit)
        }

        // NoOp is reported on the failure channel, not ignored.
        ChargeEvent.NoOp.INSTANCE -> {
            fragment.authFailureChannel.send(Unit)
        }
        is ChargeEvent.LaunchUriFailure -> {
            Logger2.i(fragment.getLogTag())
            Logger2.v("LaunchUriFailure $event")
        }
    }
  }
}
