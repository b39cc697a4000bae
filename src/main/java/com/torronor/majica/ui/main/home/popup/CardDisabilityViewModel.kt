/*
 * Reloads the home card data, or the maintenance details while the app is in maintenance, and
 * exposes each outcome as its own LiveData stream for CardDisabilityDialog. load() picks the
 * request. The private loaders call callApi with loading turned off and route success and failure
 * to the matching event.
 */
package com.torronor.majica.ui.main.home.popup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.R
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.ApiException
import me.prilarel.common.api.ResultSet
import me.prilarel.common.api.ApiConfig
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.interactor.MaintenanceInteractor
import me.prilarel.domain.pojo.HomeData
import me.prilarel.domain.pojo.MaintainInformation
import me.prilarel.domain.model.Resource

class CardDisabilityViewModel(
    private val homeInteractor: HomeInteractor,
    private val maintenanceInteractor: MaintenanceInteractor
) : BaseApiViewModel() {
    private val cardLoadEvent = SingleLiveEvent<Pair<HomeData, String?>>()
    val cardLoadData: LiveData<Pair<HomeData, String?>> = cardLoadEvent
    /**
     * Abnormal home-data errors and every maintenance failure land here; for these the dialog only
     * stops its spinner and stays open.
     */
    private val errorMessageEvent: MutableLiveData<Resource<String>> = SingleLiveEvent()
    val errorMessage: LiveData<Resource<String>> = errorMessageEvent
    /**
     * All other home-data failures land here, and the dialog hands them to onError.
     */
    private val apiErrorEvent: MutableLiveData<ApiException> = SingleLiveEvent()
    val apiError: LiveData<ApiException> = apiErrorEvent
    /**
     * Unlike the other streams, this is a plain MutableLiveData, so it keeps its last value and a
     * newly attached observer receives it again.
     */
    private val maintainInfoEvent = MutableLiveData<MaintainInformation>()
    val maintainInfo: LiveData<MaintainInformation> = maintainInfoEvent

    private fun loadHomeData() {
        // The key is read from a string resource and passed to getHomeData with each request.
        callApi(homeInteractor.getHomeData(resourceUtil.getString(R.string.google_api_key)), onError = {
            if (it.isAbnormalError()) {
                errorMessageEvent.value = Resource(it.errorMessage)
            } else {
                apiErrorEvent.value = it
            }
        }, loadingEnabled = false, onValueSuccess = { it: ResultSet<HomeData> ->
            cardLoadEvent.value = it.result to it.uid
        })
    }

    private fun loadMaintainInfo() {
        callApi(maintenanceInteractor.maintainData, onError = {
            errorMessageEvent.value = Resource(it.errorMessage)
        }, loadingEnabled = false, onValueSuccess = { it: ResultSet<MaintainInformation> ->
            maintainInfoEvent.value = it.result
        })
    }

    // During maintenance only the maintenance details are fetched
    fun load() {
        if (ApiConfig.isMaintenance()) {
            loadMaintainInfo()
        } else {
            loadHomeData()
        }
    }
}
