package com.torronor.majica.features.storesearch.storesearch

import timber.log.Timber

/** Runs the pending search-success callback once, after the store list has been submitted to the adapter. */
internal class SearchSuccessRunnable(private val fragment: StoreSearchFragment) : Runnable {
    /**
     * The callback is consumed at most once, no matter how many list submissions queue this
     * runnable.
     */
    override fun run() {
        fragment.pendingAction?.let {
            it()
            // Cleared only after the call, so later list commits do not repeat it.
            fragment.pendingAction = null
            Timber.tag(fragment.logTag)
            Timber.d("Call onSearchStoreSuccess")
        }
    }
}
