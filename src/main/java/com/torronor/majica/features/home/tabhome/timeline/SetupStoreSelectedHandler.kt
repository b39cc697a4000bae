package com.torronor.majica.features.home.tabhome.timeline

import logging.Logger2

class SetupStoreSelectedHandler(private val viewModel: TimelineViewModel) {
    suspend operator fun invoke(storeId: Int) {
        Logger2.setTag(viewModel.logTag)
        Logger2.log("###@@@ SerialStoreId: $storeId")

        // A null old id always counts as a change in the check below.
        val oldStoreId = viewModel.selectedStoreId
        viewModel.selectedStoreId = storeId

        // The pending id is updated even when the refetch below is skipped.
        viewModel.pendingStoreId = viewModel.selectedStoreId

        Logger2.setTag("[TIMELINE]")
        Logger2.log("TIMELINE>>>>> setupStoreSelected oldStoreSelectedId:${oldStoreId} newSerialStoreId:${storeId}")

        // Only refetch when the store actually changed and the view model is ready
        if ((oldStoreId != null && oldStoreId == storeId) || !viewModel.isReady) {
            Logger2.setTag(viewModel.logTag)
            Logger2.log("###@@@ IGNORE: $storeId")
        } else {
            Logger2.setTag("[TIMELINE]")
            Logger2.log("TIMELINE>>>>> setupStoreSelected CALL API")
            // Cleared before refetching, so later selections are ignored until isReady is set
            // again. A fresh fetch (as a tab's store change does): the loader's refresh keeps
            // following its first run and drops later ones.
            viewModel.isReady = false
            viewModel.retry()
        }
    }
}
