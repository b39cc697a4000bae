/*
 * Turns each emitted store into a StoreSelected action, letting the main view model's
 * selectedStoreId override the store's own serial id.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import com.torronor.majica.domain.model.Store
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class StoreSelectedCollector(
    private val collector: FlowCollector<TimelineAction.StoreSelected>,
    private val fragment: TimeLineFragment
) : FlowCollector<Store?> {
    override suspend fun emit(value: Store?) {
        var serialStoreId = value?.serialStoreId
        // A non-null selectedStoreId wins: store 5 with selectedStoreId 8 emits 8, and a null
        // store with a null selectedStoreId emits null.
        fragment.mainViewModel.selectedStoreId?.let {
            serialStoreId = it
        }
        Timber.tag("[TIMELINE]")
        Timber.d("TIMELINE>>>>> StoreSelectedAction serialStoreId:" + serialStoreId)
        collector.emit(TimelineAction.StoreSelected(serialStoreId))
    }

}
