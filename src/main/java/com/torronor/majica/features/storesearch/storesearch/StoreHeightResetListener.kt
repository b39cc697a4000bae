/*
 * Used by the expanded branch of both expanded-store collectors, it acts on the root layout pass
 * that follows showing rvStore.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.view.View
import timber.log.Timber
import app.storeselection.StoreSearchBinding

/**
 * One-shot layout listener: detaches itself and collapses the store layout to height 0.
 */
internal class StoreHeightResetListener(
    private val binding: StoreSearchBinding,
    private val fragment: StoreSearchFragment,
    private val isExpandedStore: Boolean
): View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first keeps the reset from running again on later layouts, including the
        // one this change triggers.
        v.removeOnLayoutChangeListener(this)
        val layoutParams = binding.layoutStore.layoutParams
        layoutParams.height = 0
        // Reassigning layoutParams requests the new layout. Mutating the height alone would not.
        binding.layoutStore.layoutParams = layoutParams
        Timber.tag(fragment.logTag)
        Timber.d("[DEBUG-STORE-SEARCH] isExpandedStore=$isExpandedStore -> height=0")
    }
}
