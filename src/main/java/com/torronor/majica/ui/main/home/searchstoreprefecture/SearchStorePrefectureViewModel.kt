/*
 * Loads the stores of one prefecture and exposes them as read-only LiveData. The prefecture ID is
 * read from the arguments and passed to the interactor, and a successful response replaces the
 * list.
 */
package com.torronor.majica.ui.main.home.searchstoreprefecture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.Store

class SearchStorePrefectureViewModel : BaseApiViewModel() {

    companion object {
        const val KEY_PREFECTURE_ID = "key_prefecture_id"
    }

    private val storesData = MutableLiveData<List<Store>>()
    val storesLiveData: LiveData<List<Store>> = storesData

    /**
     * Must be assigned before onViewCreatedView runs, or reading this lateinit property throws.
     */
    lateinit var storeInteractor: StoreInteractor

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Load the stores only once; later view creations reuse the loaded list
        if (storesLiveData.value == null) {
            callAnotherApi(
                singleApi = storeInteractor.getStoresByPrefecture(
                    arguments.getInt(KEY_PREFECTURE_ID).toString(),
                    true
                ),
                onValueSuccess = {
                    response ->
                    storesData.value = response.results
                }
            )
        }
    }

}
