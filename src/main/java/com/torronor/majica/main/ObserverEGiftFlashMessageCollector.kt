/*
 * Casts each value to Event2.ShowFlashMessage (other types throw) and shows its title and subTitle
 * through the activity's flushMessageManager.
 */
package com.torronor.majica.main

import app.action.Event2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ObserverEGiftFlashMessageCollector<T>(
    private val activity: BaseMainActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as Event2.ShowFlashMessage
        // Collection is sequential, so this 100 ms pause also holds back the next upstream value.
        delay(100L)
        activity.flushMessageManager.showFlushMessage(
            title = event.title,
            subtitle = event.subTitle
        )
    }
}
