/*
 * Feeds message lists into a FlushMessageCollector bound to this activity, either restarted each
 * time scope reaches state or collected once without lifecycle gating.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun BaseMainActivity.collectFlushMessages(
    lifecycleAware: Boolean,
    scope: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<List<String>>
) {
    // Under repeatOnLifecycle, falling below state cancels collection and reaching state again
    // starts a new collector.
    if (lifecycleAware) {
        scope.repeatOnLifecycle(state) {
            flow.collect(FlushMessageCollector(this@collectFlushMessages))
        }
    } else {
        flow.collect(FlushMessageCollector(this))
    }
}
