/*
 * Routes each maintenance error item from the flow. A successful result carrying a
 * MaintenanceErrorEvent leads to navigation through the activity's main navigator, while a failed
 * result shows an error alert dialog. Display and barcode events both open the maintenance payment
 * screen with the card details, and differ only in whether mapped majica data is included.
 * Notification events open the maintenance notification screen for a URI. Invoking the instance
 * starts collection, gated by the lifecycle owner when lifecycleAware is true.
 */
package com.torronor.majica.main

import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.auth.signinemail.ModelMapper.toReadableError
import com.torronor.majica.domain.model.MaintenanceErrorEvent
import com.torronor.majica.navigator.args.MaintenanceNotificationArgs
import com.torronor.majica.navigator.args.MaintenancePaymentArgs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import kotlinx.coroutines.flow.Flow
import app.action.Event2
import app.navigation.AppNavigator.NavDirection

class MaintenanceErrorBinding(
    private val lifecycleAware: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Event2.MaintenanceError>,
    private val activity: BaseMainActivity
) {
    /**
     * Suspends until collection stops. In the aware branch, repeatOnLifecycle cancels the
     * collector when the lifecycle falls below minActiveState, restarts it on the way back up, and
     * returns once the owner is destroyed.
     */
    public suspend operator fun invoke() {
        if (lifecycleAware) {
            // Collect only while the lifecycle is at least in minActiveState
            lifecycleOwner.repeatOnLifecycle(minActiveState) {
                // Each restart collects the flow from scratch, so whether earlier events are seen
                // again depends on how the flow is built.
                flow.collect { item ->
                    when (val result = item.eventResult) {
                        is Ok -> {
                            // eventResult is an Ok/Err result. The Ok branch unwraps the event and
                            // picks a screen by its subtype, and any other event value falls
                            // through to the empty else and is ignored.
                            when (val event = result.value) {
                                is MaintenanceErrorEvent.DisplayMajica -> {
                                    // Arguments are passed by position, so the seven card fields
                                    // must stay in the order of the Card constructor. The majica
                                    // part is converted from the domain model by the Majica1
                                    // mapper before navigation.
                                    activity.mainNavigator.navigate(
                                        NavDirection.GlobalMaintenancePaymentFragmentDirection(
                                            MaintenancePaymentArgs(
                                                MaintenancePaymentArgs.Card(
                                                    event.card.currentDateTime,
                                                    event.card.image2xUrl,
                                                    event.card.imageUrl,
                                                    event.card.horizontalImageUrl,
                                                    event.card.homeHorizontalImageUrl,
                                                    event.card.barcodeImageUrl,
                                                    event.card.cardnoImageUrl
                                                ),
                                                MaintenancePaymentArgs.Majica1.mapper.fromDomain(
                                                    event.majica
                                                ),
                                                event.message
                                            )
                                        )
                                    )
                                }

                                is MaintenanceErrorEvent.ShowBarcode -> {
                                    // Same destination as DisplayMajica, but the majica argument
                                    // is null, so the payment arguments carry only the card and
                                    // the message.
                                    activity.mainNavigator.navigate(
                                        NavDirection.GlobalMaintenancePaymentFragmentDirection(
                                            MaintenancePaymentArgs(
                                                MaintenancePaymentArgs.Card(
                                                    event.card.currentDateTime,
                                                    event.card.image2xUrl,
                                                    event.card.imageUrl,
                                                    event.card.horizontalImageUrl,
                                                    event.card.homeHorizontalImageUrl,
                                                    event.card.barcodeImageUrl,
                                                    event.card.cardnoImageUrl
                                                ),
                                                null,
                                                event.message
                                            )
                                        )
                                    )
                                }

                                is MaintenanceErrorEvent.ShowMaintenanceNotification -> {
                                    // toUri wraps Uri.parse, which does not validate the string,
                                    // so a malformed pathOrLink is handed on to the notification
                                    // screen rather than failing here.
                                    activity.mainNavigator.navigate(
                                        NavDirection.GlobalMaintenanceNotificationDirection(
                                            MaintenanceNotificationArgs(
                                                event.pathOrLink.toUri()
                                            )
                                        )
                                    )
                                }

                                else -> {}
                            }
                        }

                        is Err -> {
                            // The failure side holds an error that toReadableError turns into the
                            // dialog text, with the activity passed in.
                            val error = result.error
                            // The dialog call receives the simple name of the activity's runtime
                            // class, so each BaseMainActivity subclass passes its own name.
                            activity.showErrorAlertDialog(
                                activity::class.java.simpleName
                            ) { setError(error.toReadableError(activity)) }
                        }
                    }
                }
            }
        } else {
            // Here the same per-event handling runs without lifecycle gating. Navigation and
            // dialogs are attempted even while the activity is stopped, until the flow completes
            // or the caller is cancelled.
            flow.collect { item ->
                when (val result = item.eventResult) {
                    is Ok -> {
                        // Unwraps the Ok value and dispatches on its subtype; subtypes that match
                        // no branch are dropped by the empty else.
                        when (val event = result.value) {
                            is MaintenanceErrorEvent.DisplayMajica -> {
                                // Builds the payment arguments from the card fields, passed by
                                // position, and from majica data converted through
                                // Majica1.mapper.fromDomain, along with the event message.
                                activity.mainNavigator.navigate(
                                    NavDirection.GlobalMaintenancePaymentFragmentDirection(
                                        MaintenancePaymentArgs(
                                            MaintenancePaymentArgs.Card(
                                                event.card.currentDateTime,
                                                event.card.image2xUrl,
                                                event.card.imageUrl,
                                                event.card.horizontalImageUrl,
                                                event.card.homeHorizontalImageUrl,
                                                event.card.barcodeImageUrl,
                                                event.card.cardnoImageUrl
                                            ),
                                            MaintenancePaymentArgs.Majica1.mapper.fromDomain(
                                                event.majica
                                            ),
                                            event.message
                                        )
                                    )
                                )
                            }

                            is MaintenanceErrorEvent.ShowBarcode -> {
                                // Barcode variant: null in the majica slot means the payment
                                // arguments carry no majica data.
                                activity.mainNavigator.navigate(
                                    NavDirection.GlobalMaintenancePaymentFragmentDirection(
                                        MaintenancePaymentArgs(
                                            MaintenancePaymentArgs.Card(
                                                event.card.currentDateTime,
                                                event.card.image2xUrl,
                                                event.card.imageUrl,
                                                event.card.horizontalImageUrl,
                                                event.card.homeHorizontalImageUrl,
                                                event.card.barcodeImageUrl,
                                                event.card.cardnoImageUrl
                                            ),
                                            null,
                                            event.message
                                        )
                                    )
                                )
                            }

                            is MaintenanceErrorEvent.ShowMaintenanceNotification -> {
                                // Opens the maintenance notification screen with pathOrLink parsed
                                // into a Uri.
                                activity.mainNavigator.navigate(
                                    NavDirection.GlobalMaintenanceNotificationDirection(
                                        MaintenanceNotificationArgs(
                                            event.pathOrLink.toUri()
                                        )
                                    )
                                )
                            }

                            else -> {}
                        }
                    }

                    is Err -> {
                        // Errors are not rethrown; each failed result becomes one alert dialog,
                        // and collection carries on with the next item.
                        val error = result.error
                        activity.showErrorAlertDialog(
                            activity::class.java.simpleName
                        ) { setError(error.toReadableError(activity)) }
                    }
                }
            }
        }
    }
}
