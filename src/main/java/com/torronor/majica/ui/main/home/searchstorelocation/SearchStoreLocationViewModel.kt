/*
 * Once the view is created, requests stores near the location passed in the arguments and
 * publishes the results through stores.
 */
package com.torronor.majica.ui.main.home.searchstorelocation

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.data.remote.params.StoreByLocationParams
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.Store

class SearchStoreLocationViewModel : BaseApiViewModel() {
    lateinit var storeInteractor: StoreInteractor

    private val mutableStores = MutableLiveData<List<Store>>()
    val stores: LiveData<List<Store>> = mutableStores

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Without a key_current_location parcelable, no request is made and stores never gets a
        // value.
        val currentLocation: Location? = arguments.getParcelable("key_current_location")
        if (currentLocation != null) {
            // Unlike SearchStoreViewModel, the params here are built from the location alone, and
            // each success replaces the whole list.
            callAnotherApi(
                singleApi = storeInteractor.getStoresByLocation(
                    params = StoreByLocationParams(currentLocation),
                    isRegistered = true
                ),
                onValueSuccess = {
                    mutableStores.value = it.results
                }
            )
        }
    }
}
