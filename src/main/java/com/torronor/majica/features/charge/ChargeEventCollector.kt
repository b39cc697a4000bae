/*
 * Reacts to each charge event on the charge screen by logging it and then, by event type, updating
 * view models, recording analytics, showing an error dialog or navigating. Events are handled one
 * at a time in emission order, because the flow waits for emit to return before delivering the
 * next one, so a suspended channel send holds up later events. All work goes through members of
 * the held fragment, so its requireContext and requireActivity calls need the fragment to be
 * attached while events arrive.
 */
package com.torronor.majica.features.charge

import logging.Logger2
import com.torronor.majica.domain2.model.FlushMessage
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.args.PasswordArgs
import app.action.Event2
import app.action.UiAction
import app.charge.AuthResult
import app.charge.ChargeEvent
import app.navigation.AppNavigator
import app.ui.helpers.AppsFlyerTracker
import app.auth.signinemail.ModelMapper.toErrorUi
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.deeplink_handler.launchUri
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class ChargeEventCollector(private val fragment: ChargeFragment) : FlowCollector<ChargeEvent> {

  override suspend fun emit(event: ChargeEvent) {
    Logger2.i(fragment.javaClass.simpleName)
    Logger2.d("Event=$event")

    when (event) {
        is ChargeEvent.ChargeSuccess -> {

          // The flash message, tracking and analytics happen only when the charge carries a local
          // push; the view-model event and navigation below run in both cases.
          event.charge.localPush?.let { msg ->

            val cardComplete: FlushMessage = FlushMessage(
                    title = msg.title,
                    body = msg.description,
                    targetScreen = "home",
                    received = Date().time.toString(),
                    timeLimit = Date().time.toString(),
                    templateId = "charge"
                    )

            // Both timestamps hold the same current time in milliseconds as a decimal string.
            val actionCompleted: UiAction.ChargeAction = UiAction.ChargeAction(cardComplete)
            fragment.fireStoreViewModel.dispatch(actionCompleted)

            val param = mapOf("charge_type" to "mdc/USC\u30ab\u30fc\u30c9")
            AppsFlyerTracker.trackEvent(fragment, "membercard.charge.done", param)

            fragment.firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.CHARGE_COMPLETED_FLASHMESSAGE)
            fragment.firebaseAnalyticsTracker.logEvent(
                    event = FirebaseAnalyticsEvent.IMPRESSIONS,
                    params = mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "chargeCompleted")
            )
          }
          // Runs after the optional push handling, so the main view model receives the success
          // event before navigation to the login direction starts.
          fragment.mainViewModel.sendEvent(Event2.ChargeSuccess(event.charge))
          fragment.mainNavigator.navigate(AppNavigator.NavDirection.LoginDirection)
        }

        is ChargeEvent.ChargeFailure -> {
            Logger2.i(fragment.javaClass.simpleName)
            Logger2.e(event.error, "Charge")
            fragment.showErrorAlertDialog {
                setError(event.error.toErrorUi(fragment.requireContext()))
            }
        }

        is ChargeEvent.SendSubmitChargeFailed -> {
            fragment.firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.CHARGE_DEPOSIT_FAILURE_POPUP)
        }

        is ChargeEvent.LaunchUri -> {
            // The launch result is dispatched back to the charge view model together with the same
            // URI, so the view model can react to whether launching worked.
            val result = launchUri(fragment.requireActivity(), event.uri)
            fragment.viewModel.dispatch(AuthResult.UriLaunchedResult(event.uri, result))
        }

        is ChargeEvent.OverMoneyWarning -> fragment.openOverMoneyDialog(event)

        // Retry and Dismiss open the same password screen with the same requestCode; they differ
        // only in requireSetup (the card is registered), which is false here.
        ChargeEvent.ChargeSideEffect.Retry.INSTANCE -> fragment.mainNavigator.navigate(
            AppNavigator.NavDirection.ChargeToChargePasswordDirection(
                PasswordArgs(
                    requireSetup = false,
                    from = 1,
                    firebaseAnalyticsScreenId = FirebaseAnalyticsScreenId.CHARGE_PASSWORD_AUTH
                )
            )
        )

        // Same as Retry except that requireSetup is true.
        ChargeEvent.ChargeSideEffect.Dismiss.INSTANCE -> fragment.mainNavigator.navigate(
            AppNavigator.NavDirection.ChargeToChargePasswordDirection(
                PasswordArgs(
                    requireSetup = true,
                    from = 1,
                    firebaseAnalyticsScreenId = FirebaseAnalyticsScreenId.CHARGE_PASSWORD_AUTH
                )
            )
        )

        // Sends on the success channel; depending on the channel's capacity this may suspend until
        // a receiver takes the value, pausing handling of further events.
        ChargeEvent.ChargeSideEffect.Confirm.INSTANCE -> {
            fragment.authSuccessChannel.send(Unit)
        }

        // NoOp is not ignored: it signals the failure channel, and can suspend in the same way as
        // Confirm.
        ChargeEvent.NoOp.INSTANCE -> {
            fragment.authFailureChannel.send(Unit)
        }
        is ChargeEvent.LaunchUriFailure -> {
            // A failed URI launch is only logged, at verbose level; nothing is shown to the user.
            Logger2.i(fragment.javaClass.simpleName)
            Logger2.v("LaunchUriFailure $event")
        }
    }
  }
}
