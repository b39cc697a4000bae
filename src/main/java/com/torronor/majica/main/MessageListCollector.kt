package com.torronor.majica.main

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

/**
 * Receives the message lists collected from Firestore.
 *
 * Unless listening is not needed, [BaseMainActivity.dismissedPopups] is cleared and the list is either
 * shown right away (when [BaseMainActivity.popupsDeferred] is set) or stored there for later.
 */
internal class MessageListCollector(
    private val activity: BaseMainActivity,
) : FlowCollector<List<IMessage?>> {

    override suspend fun emit(value: List<IMessage?>) {
        val messages = value

        Logger2.tag("POPUP")
        Logger2.log("check noNeedListenFireStore $messages")
        // When listening is not needed, the list is dropped and dismissedPopups is left untouched.
        if (!activity.noNeedListenFireStore) {
            Logger2.tag("POPUP")
            Logger2.log("flushMessageFlow $messages")
            if (activity.popupsDeferred) {
                Logger2.tag("POPUP")
                Logger2.log("flushMessageFlow didFirstLoadTabPayment")
                // Cleared in both branches, so earlier entries never carry over into the new list.
                activity.dismissedPopups.clear()
                activity.showFlushMessages(messages)
            } else {
                activity.dismissedPopups.clear()
                // The stored list replaces the previous one, null entries included.
                activity.dismissedPopups.addAll(messages)
            }
        }
    }
}
