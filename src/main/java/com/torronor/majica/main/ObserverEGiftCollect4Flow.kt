/*
 * Collects the flow once, casting each value to EGiftEvent.Marker through MarkerCollector4Flow.
 */
package com.torronor.majica.main

import kotlinx.coroutines.flow.Flow

class ObserverEGiftCollect4Flow(
    private val flow: Flow<Any>
) {
    suspend fun run() {
        flow.collect(MarkerCollector4Flow())
    }
}
