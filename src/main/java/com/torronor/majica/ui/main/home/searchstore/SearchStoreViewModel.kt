/*
 * Exposes store and prefecture lists as LiveData, each loaded through StoreInteractor by
 * callAnotherApi and set only in its success callback. storeInteractor is lateinit, so it must be
 * assigned before either load method runs.
 */
package com.torronor.majica.ui.main.home.searchstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.StoreByLocationParams
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.Prefecture
import me.prilarel.domain.pojo.Store
import android.location.Location

class SearchStoreViewModel : BaseApiViewModel() {
    lateinit var storeInteractor: StoreInteractor

    private val mutableStores = MutableLiveData<List<Store>>()
    private val mutablePrefectures = SingleLiveEvent<List<Prefecture>>()
    val stores: LiveData<List<Store>> = mutableStores
    val prefectures: LiveData<List<Prefecture>> = mutablePrefectures

    fun loadPrefectures() {
        // An already loaded list is set again instead of fetched again, so observers get a new
        // emission without another API call.
        if (mutablePrefectures.value != null) {
            mutablePrefectures.value = mutablePrefectures.value
        } else {
            // While the first request is still pending, the value is null, so a second call starts
            // another request.
            callAnotherApi(
                singleApi = storeInteractor.prefectures,
                onValueSuccess = {
                    mutablePrefectures.value = it.results
                }
            )
        }
    }

    fun loadStoresByLocation(location: Location) {
        // Each success replaces the whole stores list with the new results.
        val param = StoreByLocationParams(location, "1")
        callAnotherApi(
            singleApi = storeInteractor.getStoresByLocation(
                params = param,
                isRegistered = true
            ),
            onValueSuccess = {
                mutableStores.value = it.results
            }
        )
    }
}
