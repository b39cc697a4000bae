/*
 * Loads the stores of the prefecture whose int id arrives in the arguments as "key_prefecture_id"
 * and exposes them as read-only LiveData. storeInteractor must be set before onViewCreatedView.
 */
package com.torronor.majica.ui.main.register.storebyprefectures

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.Store

class StoreByPrefecturesViewModel : BaseStepRegisterViewModel() {
    lateinit var storeInteractor: StoreInteractor

    private val stores = MutableLiveData<List<Store>>()
    val storesLiveData: LiveData<List<Store>>
        get() = stores

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Fetches only while no list is held, so a recreated view reuses the cached stores without
        // another request.
        if (stores.value == null) {
            callAnotherApi(
                singleApi = storeInteractor.getStoresByPrefecture(
                    arguments.getInt("key_prefecture_id").toString(),
                    false
                ),
                onValueSuccess = { response -> stores.value = response.results }
            )
        }
    }
}
