/*
 * Fetches the user's followed stores and sends favourite-store updates through storeInteractor,
 * wrapping both calls in callApi. storeInteractor must be assigned before onViewCreatedView or
 * updateFavourite runs, since reading an unset lateinit property throws.
 */
package com.torronor.majica.ui.main.home.menu.member.changecommonusingstore

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.StoreDetailParams
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.Store

class ChangeCommonUsingStoreViewModel : BaseApiViewModel() {
    lateinit var storeInteractor: StoreInteractor

    private val storesSource = SingleLiveEvent<List<Store>>()
    val stores : LiveData<List<Store>> = storesSource

    private val flashMessageSource = SingleLiveEvent<Unit>()
    val flashMessage: LiveData<Unit> = flashMessageSource

    fun updateFavourite(params: StoreDetailParams) {
        callApi(
            storeInteractor.updateFavouriteStore(params),
            onValueSuccess = {
                flashMessageSource.value = it.result
            })
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // When a list is already held, it is set again instead of being fetched a second time.
        storesSource.value?.let {
            storesSource.value = it
            return
        }
        callApi(storeInteractor.followStores,
            onValueSuccess = {
                storesSource.value = it.results
            })
    }
}
