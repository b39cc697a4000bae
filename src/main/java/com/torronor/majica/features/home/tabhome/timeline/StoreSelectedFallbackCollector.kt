/*
 * Turns each emitted store into a StoreSelected action, preferring selectedStoreId, then
 * getSelectedStoreId unless it is -1, then the store's serial id.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class StoreSelectedFallbackCollector(
    private val collector: FlowCollector<TimelineAction.StoreSelected>,
    private val fragment: TimeLineFragment
) : FlowCollector<Store?> {
    override suspend fun emit(value: Store?) {
        var serialStoreId = value?.serialStoreId
        // -1 means there is no current store
        if(fragment.mainViewModel.getSelectedStoreId()!=-1){
            serialStoreId = fragment.mainViewModel.getSelectedStoreId()
        }
        // Checked last so it overrides: store 5 with getSelectedStoreId 7 emits 7, and adding
        // selectedStoreId 9 emits 9.
        fragment.mainViewModel.selectedStoreId?.let {
            serialStoreId = it
        }
        Timber.tag("[TIMELINE]")
        Timber.d("TIMELINE>>>>> StoreSelectedAction serialStoreId:" + serialStoreId)
        collector.emit(TimelineAction.StoreSelected(serialStoreId))
    }

}
