/*
 * Feeds map and store-list pairs from a flow into updateStoreList, either gated by the owner's
 * lifecycle or for as long as the calling coroutine runs.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.domain.model.Store
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// When lifecycleAware, collection only runs while the owner is at least in [state].
private suspend fun StoreSelectionFragment.collectStoreListLifecycle(
	lifecycleAware: Boolean,
	owner: LifecycleOwner,
	state: Lifecycle.State,
	flow: Flow<Pair<GoogleMap, List<Store>>>
) {
	if (lifecycleAware) {
		// Collection restarts from the start of the flow each time the owner re-enters state.
		owner.repeatOnLifecycle(state) {
			// A newer list cancels an unfinished updateStoreList, so a stale list is never
			// finished after a newer one arrives.
			flow.collectLatest { updateStoreList(it) }
		}
	} else {
		flow.collectLatest { updateStoreList(it) }
	}
}
