package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.core.util.AppMap
import com.torronor.majica.domain.model.Store
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [flow] with [collectLatest] and renders each pair.
 *
 * When [restartOnLifecycle] is set, collection runs inside [repeatOnLifecycle] of [owner] for [state].
 */
internal suspend fun StoreSearchFragment.collectStorePairs(
    restartOnLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Pair<AppMap, List<Store>>>
) {
    if (restartOnLifecycle) {
        // Each time the owner reaches state again, collection of the flow starts over.
        owner.repeatOnLifecycle(state) { flow.collectLatest { renderStorePair(it) } }
    } else {
        // Without lifecycle restarts, collectLatest still drops an unfinished render once a newer
        // pair arrives.
        flow.collectLatest { renderStorePair(it) }
    }
}
