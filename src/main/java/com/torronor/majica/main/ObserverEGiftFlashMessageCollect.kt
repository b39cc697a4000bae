/*
 * Shows flash messages from the flow on the activity, either collecting only while owner is at
 * least at state or, if repeatOnLifecycle is false, collecting once regardless of lifecycle.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ObserverEGiftFlashMessageCollect(
    private val repeatOnLifecycle: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any>,
    private val activity: BaseMainActivity
) {
    suspend fun run() {
        if (repeatOnLifecycle) {
            // Each time owner reaches state a new collection starts; it is cancelled when the
            // lifecycle falls below state.
            owner.repeatOnLifecycle(state) { ObserverEGiftFlashMessageBlock(flow, activity).run() }
        } else {
            flow.collect(ObserverEGiftFlashMessageCollectorAlt(activity))
        }
    }
}
