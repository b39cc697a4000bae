/*
 * Fetches the stores near a Location passed in the screen arguments and exposes the results as
 * read-only LiveData for the fragment to render. storeInteractor is lateinit and must be assigned
 * before onViewCreatedView runs.
 */
package com.torronor.majica.ui.main.register.storebylocation

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import me.prilarel.data.remote.params.StoreByLocationParams
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.Store

class StoreByLocationViewModel : BaseStepRegisterViewModel() {
    lateinit var storeInteractor: StoreInteractor

    private val stores = MutableLiveData<List<Store>>()
    val storesLiveData: LiveData<List<Store>>
        get() = stores

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // If the argument is missing, no request is made and the list stays unset. Each call
        // starts a new request, because no earlier result is checked.
        arguments.getParcelable<Location>("key_current_location")?.let {
            callAnotherApi(
                singleApi = storeInteractor.getStoresByLocation(StoreByLocationParams(it), false),
                onValueSuccess = { response -> stores.value = response.results }
            )
        }
    }
}
