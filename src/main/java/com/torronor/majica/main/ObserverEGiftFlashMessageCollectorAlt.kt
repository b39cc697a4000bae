/*
 * Casts each value to Event2.ShowFlashMessage (other types throw) and shows its title and subTitle
 * through the activity's flushMessageManager.
 */
package com.torronor.majica.main

import app.action.Event2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ObserverEGiftFlashMessageCollectorAlt<T>(
    private val activity: BaseMainActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as Event2.ShowFlashMessage
        // Because collection is sequential, this 100 ms pause also delays handling of the next
        // value.
        delay(100L)
        activity.flushMessageManager.showFlushMessage(
            title = event.title,
            subtitle = event.subTitle
        )
    }
}
