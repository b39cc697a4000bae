/*
 * Holds the data for the screen where a member changes their registration info. loadAddress sends
 * a two-part zip code to cntInteractor and publishes the returned address list. updateRegisterInfo
 * sends the edited fields to pdlInteractor and publishes the result once as an event. Both
 * interactors are lateinit and must be assigned before these methods or getConfUserMessage run.
 */
package com.torronor.majica.ui.main.home.menu.member.changeregisterinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel

import core.livedata.event.SingleLiveEvent

import me.prilarel.data.remote.params.UpdateRegisterInfoParams
import me.prilarel.data.remote.params.ZipCodeParam
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.AddressData
import me.prilarel.domain.pojo.MessageData
import me.prilarel.domain.pojo.UpdateRegisterInfoResult

class ChangeRegisterInfoViewModel : BaseApiViewModel() {

    lateinit var pdlInteractor: PdlInteractor

    lateinit var cooperationInteractor: CooperationInteractor

    private val addressesData = MutableLiveData<List<AddressData>>()
    /**
     * A SingleLiveEvent, so one update result is delivered once and not replayed to observers that
     * attach later.
     */
    private val updateResultData = SingleLiveEvent<UpdateRegisterInfoResult>()

    val addressesLiveData: LiveData<List<AddressData>> = addressesData
    val updateResultLiveData: LiveData<UpdateRegisterInfoResult> = updateResultData

    /**
     * userInteractor comes from BaseApiViewModel and is not declared here.
     */
    fun readAuthToken(): String? {
        return userInteractor.getAuthToken()
    }

    /**
     * Returns null when cooperationInteractor has no noteData yet.
     */
    fun getConfUserMessage(): MessageData? {
        return cooperationInteractor.noteData?.confUser
    }

    fun loadAddress(zipCode1: String, zipCode2: String) {
        val params = ZipCodeParam(zipCode1 = zipCode1, zipCode2 = zipCode2)

        callAnotherApi(
            singleApi = cntInteractor.getAddress(params),
            aaScreenName = "conf_user_errorpu"
        ) {
            // Replaces the whole address list with the results of the latest lookup.
            addressesData.value = it.results
        }
    }

    /**
     * Both calls pass the same aaScreenName, so their failures are tagged alike.
     */
    fun updateRegisterInfo(params: UpdateRegisterInfoParams) {
        callAnotherApi(
            singleApi = pdlInteractor.updateRegisterInfo(params),
            aaScreenName = "conf_user_errorpu"
        ) {
            updateResultData.value = it.result
        }
    }
}
