/*
 * Handles the expanded flow when it is collected without repeatOnLifecycle. Each value sets the
 * drop-down icon, swaps the visibility of rvStore and btnReload, and adds a listener to the root
 * for its next layout.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.view.View
import timber.log.Timber
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleExpandedStoreEmitter(private val fragment: StoreSearchFragment): FlowCollector<Boolean> {

    override suspend fun emit(isExpandedStore: Boolean) {
        Timber.tag(fragment.logTag)
        Timber.d("[DEBUG-STORE-SEARCH] isExpandedStore=$isExpandedStore")

        val binding = fragment.binding
        fragment.updateDropDownIcon(isExpandedStore)

        binding.rvStore.run {
            // true shows the store list and hides reload. false does the reverse and logs the
            // full-screen map screen.
            if (isExpandedStore) {
                visibility = View.VISIBLE
                binding.btnReload.visibility = View.GONE
                binding.root.addOnLayoutChangeListener(StoreHeightResetListener(binding, fragment, isExpandedStore))
            } else {
                visibility = View.GONE
                binding.btnReload.visibility = View.VISIBLE
                // A new listener is added on every emission and acts on the next layout pass that
                // follows the visibility change.
                binding.root.addOnLayoutChangeListener(LayoutHeightListener(binding, fragment, isExpandedStore))
                fragment.firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.STORE_SEARCH_MAPFULLSCREEN)
            }
        }
    }
}
