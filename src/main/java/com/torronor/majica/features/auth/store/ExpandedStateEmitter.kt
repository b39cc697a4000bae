/*
 * FlowCollector that applies each expanded-store flag to StoreSelectionFragment: it logs the flag,
 * calls applyExpandedState, toggles btnReload and adds a one-shot layout listener to the root
 * view. True adds CollapseLayoutListener. False adds ExpandLayoutListener and logs a full-screen
 * map screen view.
 */
package com.torronor.majica.features.auth.store

import androidx.core.view.isVisible
import logging.Logger2
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the expanded-store flag and changes the layout accordingly.
 */
class ExpandedStateEmitter(
    private val fragment: StoreSelectionFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean): Unit = with(fragment) {
        Logger2.setTag(logTag)
        Logger2.log("isExpandedStore=$value")
        val binding = this.binding
        applyExpandedState(value)
        if (value) {
            binding.btnReload.isVisible = false
            // The resize happens on the root's next layout pass, not at this call.
            binding.root.addOnLayoutChangeListener(CollapseLayoutListener(binding))
        } else {
            binding.btnReload.isVisible = true
            binding.root.addOnLayoutChangeListener(ExpandLayoutListener(binding))
            // isRegistration picks between the registration and non-registration screen IDs.
            firebaseAnalyticsTracker.logScreen(
                if(isRegistration) FirebaseAnalyticsScreenId.REG_STORE_SEARCH_MAPFULLSCREEN
                else FirebaseAnalyticsScreenId.MCL_REG_STORE_SEARCH_MAPFULLSCREEN
            )
        }
    }
}
