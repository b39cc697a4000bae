/*
 * Feeds charge amount lists to the adapter, either restarting collection each time the owner
 * reaches the given state or collecting once with no lifecycle gating.
 */
package com.torronor.majica.features.charge

import app.charge.ChargeAmountItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ChargeListLifecycleLambda(
        private val repeatOnLifecycle: Boolean,
        private val lifecycleOwner: LifecycleOwner,
        private val state: Lifecycle.State,
        private val flow: Flow<List<ChargeAmountItem>>,
        private val adapter: ChargeAdapter
) {

    suspend operator fun invoke() {
        if (repeatOnLifecycle) {
            lifecycleOwner.repeatOnLifecycle(state) {
                ChargeListCollectLambda(flow, adapter).invoke()
            }
        }  else {
            // Uses ChargeListObserver rather than the collector used above, but both pass each
            // list straight to submitList.
            flow.collect(ChargeListObserver(adapter))
        }
    }

}
