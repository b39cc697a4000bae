package com.torronor.majica.main

import kotlinx.coroutines.flow.Flow

class ObserverEGiftCollect3Flow(
    private val flow: Flow<Any>,
    private val activity: BaseMainActivity
) {
    suspend fun run() {
        // Suspends until the flow completes; a value that is not ShowFlashMessage ends it with
        // ClassCastException.
        flow.collect(ObserverEGiftEventCollector3(activity))
    }
}
