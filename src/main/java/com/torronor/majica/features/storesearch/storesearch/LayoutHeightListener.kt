/*
 * A one-shot layout listener that copies the measured height of tvExpandStore onto layoutStore and
 * then logs that height under the fragment's tag.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.view.View
import app.storeselection.StoreSearchBinding
import logging.Logger2

/** Once laid out, gives the store layout the height of the expand text view. */
class LayoutHeightListener(
    val binding: StoreSearchBinding,
    val fragment: StoreSearchFragment,
    val isExpandedStore: Boolean
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first, so it reacts only to the first layout change it receives.
        view.removeOnLayoutChangeListener(this)
        val tvHeight = binding.tvExpandStore.height
        val layoutStore = binding.layoutStore
        val layoutParams = layoutStore.layoutParams
        layoutParams.height = tvHeight
        // The params are assigned back because setting the field alone does not request a new
        // layout.
        layoutStore.layoutParams = layoutParams
        Logger2.setTag(fragment.logTag)
        Logger2.log("[DEBUG-STORE-SEARCH] isExpandedStore=$isExpandedStore -> height=$tvHeight")
    }
}
