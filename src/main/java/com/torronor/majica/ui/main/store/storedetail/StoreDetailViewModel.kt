/*
 * Runs the store detail API calls and hands their results to the fragment. Each load method wraps
 * the three ids in StoreDetailParams, passes the interactor's request to callAnotherApi, and posts
 * the response's result into its own SingleLiveEvent. The fragment observes only the read-only
 * LiveData views.
 */
package com.torronor.majica.ui.main.store.storedetail

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.StoreDetailParams
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.InfoStore

class StoreDetailViewModel(val storeInteractor: StoreInteractor) : BaseApiViewModel() {

    /**
     * Fed by loadInfoStore; the fragment builds its pager and header from each value.
     */
    private val _storeInfoSource = SingleLiveEvent<InfoStore>()
    val storeInfoData: LiveData<InfoStore> = _storeInfoSource

    private val _addStoreSource = SingleLiveEvent<Unit>()
    val addStoreData: LiveData<Unit> = _addStoreSource

    private val _deleteStoreSource = SingleLiveEvent<Unit>()
    val deleteStoreData: LiveData<Unit> = _deleteStoreSource

    /**
     * Success posts the response's result to addStoreData, which makes the fragment switch the
     * button to "delete".
     */
    fun loadAddStore(groupId: Int, storeId: Int, serialStoreId: Int) {
        val param = StoreDetailParams(groupId, storeId, serialStoreId)
        callAnotherApi(
            storeInteractor.getAddStore(param)
        ) { data -> _addStoreSource.value = data.result }
    }

    /**
     * Success posts to deleteStoreData, which switches the button back to "follow".
     */
    fun loadDeleteStore(groupId: Int, storeId: Int, serialStoreId: Int) {
        val param = StoreDetailParams(groupId, storeId, serialStoreId)
        callAnotherApi(
            storeInteractor.getDeleteStore(param)
        ) { data -> _deleteStoreSource.value = data.result }
    }

    fun loadInfoStore(groupId: Int, storeId: Int, serialStoreId: Int) {
        val param = StoreDetailParams(groupId, storeId, serialStoreId)
        callAnotherApi(
            storeInteractor.getInfoStoreFollowDetail(param)
        ) { data -> _storeInfoSource.value = data.result }
    }
}
