/*
 * Logs each barcode offline error, then navigates the activity to the payment direction.
 */
package com.torronor.majica.main

import logging.Logger2
import app.action.Event2
import app.navigation.AppNavigator
import kotlinx.coroutines.flow.FlowCollector

class OfflineErrorCollector(
    private val activity: BaseMainActivity
) : FlowCollector<Event2.BarcodeOfflineError> {

    override suspend fun emit(value: Event2.BarcodeOfflineError) {
        val logger = Logger2
        logger.tag("MainActivity")
        // The identity hash shows which activity instance handled the error when several instances
        // log.
        logger.log("${System.identityHashCode(activity)} OfflineError: error=$value")

        // Navigation happens for every error value, whatever it holds.
        activity.mainNavigator.navigate(AppNavigator.NavDirection.PaymentDirection)
    }
}
