/*
 * Feeds the expanded-store flow to one of two collectors, chosen by useRepeatOnLifecycle.
 */
package com.torronor.majica.features.storesearch.storesearch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectExpandedInViewLifecycle(
    useRepeatOnLifecycle: Boolean, lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State, flow: Flow<Boolean>,
    fragment: StoreSearchFragment
) {
    when (useRepeatOnLifecycle) {
        // Collection restarts each time the owner reaches state and is cancelled whenever it drops
        // below it.
        true -> lifecycleOwner.repeatOnLifecycle(state) {
            flow.collect(ExpandedStoreEmitter(fragment))
        }
        false -> flow.collect(LifecycleExpandedStoreEmitter(fragment))
    }
}
