/*
 * Collects the flow once, showing each value as a flash message on the activity.
 */
package com.torronor.majica.main

import kotlinx.coroutines.flow.Flow

class ObserverEGiftFlashMessageBlock(
    private val flow: Flow<Any>,
    private val activity: BaseMainActivity
) {
    suspend fun run() {
        flow.collect(ObserverEGiftFlashMessageCollector(activity))
    }
}
