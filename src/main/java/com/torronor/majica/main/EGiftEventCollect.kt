package com.torronor.majica.main

import app.action.Event2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects eGift events from the given flow.
 *
 * If [useLifecycle] is true, collection is wrapped in repeatOnLifecycle.
 */
internal suspend fun BaseMainActivity.collectEGiftEvents(
    useLifecycle: Boolean,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Event2.MarkerV1>
) {
    if (useLifecycle) {
        // Collection stops below minActiveState and restarts on return; a fresh emitter each time
        // is fine because pending state lives on the activity.
        lifecycleOwner.repeatOnLifecycle(minActiveState) {
            flow.collect(EGiftEventEmitter(this@collectEGiftEvents))
        }
    } else {
        flow.collect(EGiftEventEmitter(this@collectEGiftEvents))
    }
}
