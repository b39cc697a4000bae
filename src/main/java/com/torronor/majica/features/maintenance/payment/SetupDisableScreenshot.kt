package com.torronor.majica.features.maintenance.payment

import app.ui.helpers.AnalyticsHelpers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Screenshots stay disabled until this producer closes; the same activity is then passed to the
 * cleanup that awaitClose runs.
 */
private suspend fun ProducerScope<*>.setupDisableScreenshot(fragment: MaintenancePaymentFragment) {
    val activity = fragment.requireActivity()
    AnalyticsHelpers.disableScreenshots(activity)
    awaitClose(screenshotCleanupAction(activity))
}
