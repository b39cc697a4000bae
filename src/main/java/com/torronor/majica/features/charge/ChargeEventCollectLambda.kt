/*
 * Passes each charge event from the flow to a ChargeEventCollector bound to the fragment, with the
 * repeatOnLifecycle flag choosing whether collection follows the owner's lifecycle.
 */
package com.torronor.majica.features.charge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.charge.ChargeEvent
import kotlinx.coroutines.flow.Flow

class ChargeEventCollectLambda(
    private val repeatOnLifecycle: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<ChargeEvent>,
    private val fragment: ChargeFragment
) {

    suspend operator fun invoke() {
        if (repeatOnLifecycle) {
            // Collection starts each time the owner reaches state and is cancelled when it drops
            // below, with a fresh collector on every restart; the call suspends until the owner is
            // destroyed.
            lifecycleOwner.repeatOnLifecycle(state) {
                flow.collect(ChargeEventCollector(fragment))
            }
        }  else {
            // Collects regardless of lifecycle state, until the calling coroutine is cancelled or
            // the flow completes.
            flow.collect(ChargeEventCollector(fragment))
        }
    }
}
