/*
 * Holds the selected store and fetches its flyer detail through StoreInteractor, publishing the
 * result on chirashiDetail. selectStore is the only entry point. It skips a store whose group,
 * store and serial ids all equal the current one; otherwise it records the store and requests the
 * detail.
 */
package com.torronor.majica.ui.main.home.storechirashi.detail

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.data.remote.params.ChirashiDetailParam
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.ChirashiDetail
import me.prilarel.domain.pojo.Store
import core.livedata.event.SingleLiveEvent

class ChirashiDetailViewModel(private val storeInteractor: StoreInteractor) : BaseApiViewModel() {

    private var currentStore: Store? = null
    private val _chirashiDetail = SingleLiveEvent<ChirashiDetail>()
    val chirashiDetail: LiveData<ChirashiDetail> = _chirashiDetail

    private fun loadChirashiDetail(groupId: Int, storeId: Int, serialStoreId: Int) {
        val param = ChirashiDetailParam(groupId, storeId, serialStoreId, STORE_LIST_PARAM)
        callApi(
            storeInteractor.getChirashiDetail(param),
            onValueSuccess = { _chirashiDetail.value = it.result },
        )
    }

    fun selectStore(store: Store) {
        if (store.groupId == currentStore?.groupId &&
            store.storeId == currentStore?.storeId &&
            store.serialStoreId == currentStore?.serialStoreId
        ) return
        // Recorded before the request, so the same store is not requested again even when that
        // call fails.
        currentStore = store
        loadChirashiDetail(store.groupId, store.storeId, store.serialStoreId)
    }

    companion object {
        private const val STORE_LIST_PARAM = "storeList"
    }
}
