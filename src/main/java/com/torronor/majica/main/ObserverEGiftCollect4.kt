/*
 * Collects the flow so that each value is cast to EGiftEvent.Marker, either restarted with the
 * owner's lifecycle state or, when repeatOnLifecycle is false, once directly through
 * MarkerCollector4.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ObserverEGiftCollect4(
    private val repeatOnLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any>
) {
    suspend fun run() {
        if (repeatOnLifecycle) {
            owner.repeatOnLifecycle(state) { ObserverEGiftCollect4Flow(flow).run() }
        } else {
            flow.collect(MarkerCollector4())
        }
    }
}
