/*
 * Suspend function object that logs the store id, then loads the timeline for the view model's
 * current tab and that id from the repository; StoreSerialIdHandler passes it to
 * loadingContentErrorFlow.
 */
package com.torronor.majica.features.home.tabhome.timeline

import timber.log.Timber
import com.torronor.majica.data.repository.TimelineRepositoryImpl

class StoreSerialIdLoad(
    private val model: TimelineViewModel,
    private val serialStoreId: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val storeId = serialStoreId
        val tag = model.logTag
        Timber.tag(tag)
        Timber.d("###@@@ handleChangeStoreSerialId: serialStoreId=$storeId")
        val tab = model.tab
        val repo = model.repositories.secretRepository as TimelineRepositoryImpl
        return repo.getTimeline(tab, storeId)
    }
}
