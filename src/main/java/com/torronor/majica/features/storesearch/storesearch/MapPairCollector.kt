package com.torronor.majica.features.storesearch.storesearch

import com.google.android.gms.maps.GoogleMap as b_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.LatLng
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [flow] with [collectLatest] and renders each pair.
 *
 * When [restartOnLifecycle] is set, collection runs inside [repeatOnLifecycle] of [owner] for [state].
 */
internal suspend fun StoreSearchFragment.collectMapPairs(
    restartOnLifecycle: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Pair<b_2, LatLng?>>
) {
    if (restartOnLifecycle) {
        // Collection stops when the owner falls below state and starts again when it returns to
        // it.
        owner.repeatOnLifecycle(state) { flow.collectLatest { renderMapPair(it) } }
    } else {
        // Runs until the caller is cancelled, and a newer pair cancels any render still in
        // progress.
        flow.collectLatest { renderMapPair(it) }
    }
}
