/*
 * Sets FLAG_SECURE on the fragment's activity window. It then suspends until the producer closes
 * and runs ScreenshotRemovalAction with that activity.
 */
package com.torronor.majica.features.maintenance.payment

import android.view.WindowManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<*>.setupDisableScreenshot(fragment: MaintenancePaymentFragment) {
    val activity = fragment.requireActivity()
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    awaitClose(ScreenshotRemovalAction(activity))
}
