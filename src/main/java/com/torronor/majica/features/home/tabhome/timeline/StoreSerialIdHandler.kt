/*
 * Handles a store serial id change by choosing a store id, then either re-fetching the timeline
 * through the view model for deeplink actions or returning a loading/content/error flow around
 * StoreSerialIdLoad.
 */
package com.torronor.majica.features.home.tabhome.timeline

import timber.log.Timber
import com.torronor.majica.core.utils.loadingContentErrorFlow
import kotlinx.coroutines.flow.emptyFlow
import app.timeline2.TimelineAction

class StoreSerialIdHandler(
    private val model: TimelineViewModel,
    private val action: TimelineAction.ChangeStoreSerialId
) {
    suspend operator fun invoke(): Any? {
        val tag = model.logTag
        Timber.tag(tag)
        Timber.d("###@@@ handleChangeStoreSerialId: ${action.serialStoreId}, storeSelectedId=${model.selectedStoreId}")
        // The action's id wins over the current selection; if both are null an empty flow is
        // returned and nothing is loaded.
        val serialStoreId = action.serialStoreId ?: model.selectedStoreId ?: return emptyFlow<Any?>()
        if (action.isFromDeeplink == true) {
            Timber.tag("[TIMELINE]")
            Timber.d("TIMELINE>>>>> handleChangeStoreSerialId == serialStoreId:$serialStoreId")
            // Clearing isReady before fetchTimeline makes a second deeplink skip the fetch until
            // isReady is set true again.
            if (model.isReady) {
                model.isReady = false
                model.selectedStoreId = serialStoreId
                model.pendingStoreId = model.selectedStoreId
                model.fetchTimeline()
            }
        } else {
            return loadingContentErrorFlow(StoreSerialIdLoad(model, serialStoreId))
        }
        return emptyFlow<Any?>()
    }
}
