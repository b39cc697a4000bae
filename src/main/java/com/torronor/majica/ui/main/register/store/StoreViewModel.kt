/*
 * Loads the data for the store-selection registration step and exposes it as LiveData. Prefectures
 * come from the store interactor and are cached in the event holder after the first load. Stores
 * are fetched for a given Location. The view model also reads data for the GPS prompt dialog and
 * keeps a persisted flag recording whether that dialog has been shown.
 */
package com.torronor.majica.ui.main.register.store

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.StoreByLocationParams
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.DialogGPS
import me.prilarel.domain.pojo.Prefecture
import me.prilarel.domain.pojo.Store

class StoreViewModel : BaseStepRegisterViewModel() {

    lateinit var storeInteractor: StoreInteractor
    lateinit var cooperationInteractor: CooperationInteractor
    
    private val mutableStores: MutableLiveData<List<Store>> = MutableLiveData()
    /**
     * As a SingleLiveEvent, each value set here is delivered once instead of being replayed to
     * every new observer.
     */
    private val mutablePrefectures: SingleLiveEvent<List<Prefecture>> = SingleLiveEvent()

    val stores: LiveData<List<Store>> = mutableStores
    val prefectures: LiveData<List<Prefecture>> = mutablePrefectures

    fun getDialogGpsData(): DialogGPS? {
        return cooperationInteractor.dialogGPSData
    }

    fun loadPrefectures() {
        // If prefectures were already loaded, setting the cached list again emits it once more
        // without another request. Only the first call, or a call after an empty result, reaches
        // the API.
        mutablePrefectures.value?.let {
            mutablePrefectures.value = it
        } ?: callAnotherApi(storeInteractor.prefectures) {
            // A null results value leaves the cache empty, so the next call requests the list
            // again.
            mutablePrefectures.value = it.results
        }
    }

    fun loadStoresByLocation(location: Location) {
        val params = StoreByLocationParams(location, "1")
        callAnotherApi(
            singleApi = storeInteractor.getStoresByLocation(params, false),
            onValueSuccess = {
                mutableStores.value = it.results
            }
        )
    }

    /**
     * Writes the flag through userInteractor, so wasGpsDialogShown returns true after this call.
     */
    fun markGpsDialogShown() {
        userInteractor.saveWasShownGPSDialog()
    }

    fun wasGpsDialogShown(): Boolean {
        return userInteractor.wasShowGPSDialog()
    }
}
