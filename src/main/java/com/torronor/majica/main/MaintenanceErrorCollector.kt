/*
 * Routes each maintenance error to a screen or a dialog. An Ok result is matched on its event type
 * and turned into navigation arguments, while an Err result opens an error alert dialog on the
 * activity. Notification events carry a link to parse. Barcode and Majica display events both open
 * the maintenance payment screen and copy the card's image URLs field by field. They differ only
 * in whether Majica data is included.
 */
package com.torronor.majica.main

import app.action.Event2.MaintenanceError
import android.net.Uri
import com.torronor.majica.domain.model.MaintenanceErrorEvent
import com.torronor.majica.navigator.args.MaintenanceNotificationArgs
import com.torronor.majica.navigator.args.MaintenancePaymentArgs
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.AppNavigator.NavDirection
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog

internal class MaintenanceErrorCollector(private val activity: BaseMainActivity): FlowCollector<MaintenanceError> {
  override suspend fun emit(value: MaintenanceError) {
    // eventResult is a kotlin-result Result: Ok wraps a MaintenanceErrorEvent, while the value
    // carried by Err is never read here.
    when (val event = value.eventResult) {
      is Ok -> {
        val maintenanceEvent = event.value
        when (maintenanceEvent) {
          is MaintenanceErrorEvent.ShowMaintenanceNotification -> {
            // Uri.parse does not validate its input, so a malformed path or link still produces a
            // Uri and reaches the notification screen.
            val data = Uri.parse(maintenanceEvent.pathOrLink)
            val result =
              NavDirection.GlobalMaintenanceNotificationDirection(MaintenanceNotificationArgs(data))
            activity.mainNavigator.navigate(result)
          }
          is MaintenanceErrorEvent.ShowBarcode -> {
            activity.run {
              val message = maintenanceEvent.message
              val card = maintenanceEvent.card
              // The domain card is copied into the argument type's own Card, and the majica
              // argument is null for the barcode case.
              val maintenancePaymentArgs = MaintenancePaymentArgs(
                MaintenancePaymentArgs.Card(
                  currentDateTime = card.currentDateTime,
                  image2xUrl = card.image2xUrl,
                  imageUrl = card.imageUrl,
                  horizontalImageUrl = card.horizontalImageUrl,
                  homeHorizontalImageUrl = card.homeHorizontalImageUrl,
                  barcodeImageUrl = card.barcodeImageUrl,
                  cardnoImageUrl = card.cardnoImageUrl
                ),
                null, message)
              val result =
                NavDirection.GlobalMaintenancePaymentFragmentDirection(maintenancePaymentArgs)
              mainNavigator.navigate(result)
            }
          }

          is MaintenanceErrorEvent.DisplayMajica -> {
            activity.run {
              val message = maintenanceEvent.message
              val card = maintenanceEvent.card
              val majica = maintenanceEvent.majica
              // This is the same card copy as in the barcode branch. Here, though, the Majica data
              // is added, converted from the domain model by the argument type's mapper.
              val maintenancePaymentArgs = MaintenancePaymentArgs(
                card = MaintenancePaymentArgs.Card(
                  currentDateTime = card.currentDateTime,
                  image2xUrl = card.image2xUrl,
                  imageUrl = card.imageUrl,
                  horizontalImageUrl = card.horizontalImageUrl,
                  homeHorizontalImageUrl = card.homeHorizontalImageUrl,
                  barcodeImageUrl = card.barcodeImageUrl,
                  cardnoImageUrl = card.cardnoImageUrl
                ),
                majica = MaintenancePaymentArgs.Majica1.mapper.fromDomain(majica),
                message = message
              )
              val result =
                NavDirection.GlobalMaintenancePaymentFragmentDirection(maintenancePaymentArgs)
              mainNavigator.navigate(result)
            }
          }
        }
      }
      is Err -> {
        // Only the activity's simple class name and an initializer built from the activity go to
        // the dialog; the failure itself does not.
        activity.showErrorAlertDialog(activity.javaClass.simpleName, ErrorDialogInitializer(activity))
      }
    }
  }

}
