/*
 * Routes each emitted list of flush messages: ignored while isNoNeedListenFireStore is set, shown
 * at once after the payment tab's first load, otherwise stored in the activity's messages.
 */
package com.torronor.majica.main

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class FlushMessageCollector(private val activity: BaseMainActivity) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        Logger.tag("POPUP")
        Logger.log("check noNeedListenFireStore $value")
        // Checked per emission, so a change to the flag applies to the next list without
        // restarting collection.
        if (activity.isNoNeedListenFireStore) return

        Logger.tag("POPUP")
        Logger.log("flushMessageFlow $value")
        if (activity.didFirstLoadTabPayment) {
            Logger.tag("POPUP")
            Logger.log("flushMessageFlow didFirstLoadTabPayment")
            // Clearing first leaves nothing buffered once this list is shown.
            activity.messages.clear()
            activity.showFlushMessages(value)
        } else {
            // Kept until the payment tab has loaded for the first time
            activity.messages.clear()
            activity.messages.addAll(value)
        }
    }
}
