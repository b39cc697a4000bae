package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects deeplink intents from the given flow.
 *
 * If [useLifecycle] is true, collection is wrapped in repeatOnLifecycle.
 */
internal suspend fun BaseMainActivity.collectDeeplinkIntents(
    useLifecycle: Boolean,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>
) {
    if (useLifecycle) {
        // repeatOnLifecycle stops collecting when the owner drops below minActiveState and
        // restarts on return, building a fresh DeeplinkIntentEmitter each time.
        lifecycleOwner.repeatOnLifecycle(minActiveState) {
            flow.collect(DeeplinkIntentEmitter(this@collectDeeplinkIntents))
        }
    } else {
        flow.collect(DeeplinkIntentEmitter(this@collectDeeplinkIntents))
    }
}
