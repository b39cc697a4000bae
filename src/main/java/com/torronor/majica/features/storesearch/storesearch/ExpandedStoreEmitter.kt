/*
 * For each expanded-store value, it updates the drop-down icon, shows either the store list or the
 * reload button, and adds a layout listener to the root. A collapsed value is also reported to
 * analytics.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.view.View
import timber.log.Timber
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedStoreEmitter(private val fragment: StoreSearchFragment): FlowCollector<Boolean> {

    override suspend fun emit(isExpandedStore: Boolean) {
        // Timber.tag applies only to the next log call on this thread, so it must come directly
        // before Timber.d.
        Timber.tag(fragment.logTag)
        Timber.d("[DEBUG-STORE-SEARCH] isExpandedStore=$isExpandedStore")

        val binding = fragment.binding
        fragment.updateDropDownIcon(isExpandedStore)

        binding.rvStore.run {
            if (isExpandedStore) {
                visibility = View.VISIBLE
                binding.btnReload.visibility = View.GONE
                // Runs on the root's next layout pass, after these visibility changes, and sets
                // layoutStore's height to 0.
                binding.root.addOnLayoutChangeListener(
                    StoreHeightResetListener(binding, fragment, isExpandedStore)
                )
            } else {
                visibility = View.GONE
                binding.btnReload.visibility = View.VISIBLE
                binding.root.addOnLayoutChangeListener(
                    LayoutHeightListener(binding, fragment, isExpandedStore)
                )
                // The event is tracked only on collapse, once for each false emission.
                fragment.firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.STORE_SEARCH_MAPFULLSCREEN)
            }
        }
    }
}
