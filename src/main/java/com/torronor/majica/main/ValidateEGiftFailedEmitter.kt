/*
 * For each failed eGift validation event, calls the analytics helper with the activity's simple
 * class name and a ValidateEGiftFailedDialog built from that event.
 */
package com.torronor.majica.main

import app.action.Event2
import app.ui.helpers.AnalyticsHelpers
import kotlinx.coroutines.flow.FlowCollector

class ValidateEGiftFailedEmitter(
    private val activity: BaseMainActivity
) : FlowCollector<Event2.ValidateEGiftFailed> {

    override suspend fun emit(value: Event2.ValidateEGiftFailed) {
        val className = activity.javaClass.simpleName
        AnalyticsHelpers.trackScreen(
            activity,
            className,
            ValidateEGiftFailedDialog(
                value = value,
                activity = activity
            )
        )
    }
}
