/*
 * Requests the followed stores each time the view is created, without checking for data already
 * held, and publishes each successful result read-only through followStores.
 */
package com.torronor.majica.ui.main.store.liststore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.Store

class ListStoreFollowViewModel(private val storeInteractor: StoreInteractor) : BaseApiViewModel() {
    private val followStoresState = MutableLiveData<List<Store>>()
    val followStores: LiveData<List<Store>>
        get() = followStoresState

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        callAnotherApi(storeInteractor.followStores, onValueSuccess = {
            followStoresState.value = it.results
        })
    }
}
