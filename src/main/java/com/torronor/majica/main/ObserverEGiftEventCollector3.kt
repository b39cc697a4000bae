package com.torronor.majica.main

import events.EGiftEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ObserverEGiftEventCollector3<T>(
    private val activity: BaseMainActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value other than ShowFlashMessage throws ClassCastException and ends collection.
        val event = value as EGiftEvent.ShowFlashMessage
        // Suspends 100 ms before each message, so consecutive messages appear at least 100 ms
        // apart.
        delay(100L)
        activity.flushMessageManager.show(
            title = event.title,
            subTitle = event.subTitle
        )
    }
}
