/*
 * Does the same as ValidateEGiftFailedEmitter: each failed validation event goes to the analytics
 * helper with a ValidateEGiftFailedDialog.
 */
package com.torronor.majica.main

import app.action.Event2
import app.ui.helpers.AnalyticsHelpers
import kotlinx.coroutines.flow.FlowCollector

class ValidateEGiftFailedEmitter2(
    private val activity: BaseMainActivity
) : FlowCollector<Event2.ValidateEGiftFailed> {

    override suspend fun emit(value: Event2.ValidateEGiftFailed) {
        AnalyticsHelpers.trackScreen(
            activity,
            activity.javaClass.simpleName,
            ValidateEGiftFailedDialog(value, activity)
        )
    }
}
