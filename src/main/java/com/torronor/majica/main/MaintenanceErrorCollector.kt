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

/**
 * Successes open a notification or payment screen. Failures are only reported and never navigate.
 */
internal class MaintenanceErrorCollector(private val activity: BaseMainActivity): FlowCollector<MaintenanceError> {
  override suspend fun emit(value: MaintenanceError) {
    when (val event = value.eventResult) {
      is Ok -> {
        val event1 = event.value
        when (event1) {
          is MaintenanceErrorEvent.ShowMaintenanceNotification -> {
            // Uri.parse does not validate the string, so a malformed pathOrLink still yields a Uri
            // and navigation proceeds.
            val data = Uri.parse(event1.pathOrLink)
            val result =
              NavDirection.GlobalMaintenanceNotificationDirection(MaintenanceNotificationArgs(data))
            activity.mainNavigator.navigate(result)
          }
          is MaintenanceErrorEvent.ShowBarcode -> {
            activity.run {
              val message = event1.message
              val card1 = event1.card
              // The barcode variant carries no majica data, so the second argument stays null,
              // unlike DisplayMajica below.
              val maintenancePaymentArgs = MaintenancePaymentArgs(
                MaintenancePaymentArgs.Card(
                  currentDateTime = card1.currentDateTime,
                  image2xUrl = card1.image2xUrl,
                  imageUrl = card1.imageUrl,
                  horizontalImageUrl = card1.horizontalImageUrl,
                  homeHorizontalImageUrl = card1.homeHorizontalImageUrl,
                  barcodeImageUrl = card1.barcodeImageUrl,
                  cardnoImageUrl = card1.cardnoImageUrl
                ),
                null, message)
              val result =
                NavDirection.GlobalMaintenancePaymentFragmentDirection(maintenancePaymentArgs)
              mainNavigator.navigate(result)
            }
          }

          is MaintenanceErrorEvent.DisplayMajica -> {
            activity.run {
              val message = event1.message
              val card1 = event1.card
              val majica = event1.majica
              // Same card fields as ShowBarcode, plus majica converted through the Majica1 mapper;
              // image2xUrl feeds image2XUrl.
              val maintenancePaymentArgs = MaintenancePaymentArgs(
                card = MaintenancePaymentArgs.Card(
                  currentDateTime = card1.currentDateTime,
                  image2xUrl = card1.image2xUrl,
                  imageUrl = card1.imageUrl,
                  horizontalImageUrl = card1.horizontalImageUrl,
                  homeHorizontalImageUrl = card1.homeHorizontalImageUrl,
                  barcodeImageUrl = card1.barcodeImageUrl,
                  cardnoImageUrl = card1.cardnoImageUrl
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
        // The activity's simple class name labels where the error happened.
        activity.showErrorAlertDialog(activity.javaClass.simpleName, ErrorDialogInitializer(activity))
      }
    }
  }

}
