/*
 * Feeds map and current-location pairs from a flow into updateMapMarker, either gated by the
 * owner's lifecycle or for as long as the calling coroutine runs.
 */
package com.torronor.majica.features.auth.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// When lifecycleAware, collection only runs while the owner is at least in [state].
private suspend fun StoreSelectionFragment.collectMapLifecycle(
	lifecycleAware: Boolean,
	owner: LifecycleOwner,
	state: Lifecycle.State,
	flow: Flow<Pair<GoogleMap, LatLng?>>
) {
	if (lifecycleAware) {
		// repeatOnLifecycle starts a fresh collection each time the owner reaches state, cancels
		// it when the owner drops below, and returns only once the owner is destroyed.
		owner.repeatOnLifecycle(state) {
			// collectLatest cancels an unfinished updateMapMarker when a newer pair arrives, so
			// only the latest location is applied.
			flow.collectLatest { updateMapMarker(it) }
		}
	} else {
		// This collection ignores the lifecycle and stops only when the calling coroutine is
		// cancelled.
		flow.collectLatest { updateMapMarker(it) }
	}
}
