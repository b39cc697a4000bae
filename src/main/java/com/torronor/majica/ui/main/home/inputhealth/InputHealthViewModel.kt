/*
 * Runs the two API calls for the hospital screen and exposes each result as read-only LiveData
 * backed by a SingleLiveEvent. fetchHospitalInfo and updateHospital each go through callApi and
 * store the response result in their own event. The fragment observes one of the two, depending on
 * its mode.
 */
package com.torronor.majica.ui.main.home.inputhealth

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.UpdateHospitalParam
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.HospitalInfo

class InputHealthViewModel :
    BaseApiViewModel() {

    /**
     * Must be assigned before either call, or accessing the lateinit property throws.
     */
    lateinit var pdlInteractor: PdlInteractor

    private val hospitalInfoData: SingleLiveEvent<HospitalInfo> = SingleLiveEvent()
    val hospitalInfo: LiveData<HospitalInfo>
        get() = hospitalInfoData

    private val updateSuccessData: SingleLiveEvent<Unit> = SingleLiveEvent()
    val updateSuccess: LiveData<Unit>
        get() = updateSuccessData

    fun updateHospital(hospitalName: String) {
        callApi(pdlInteractor.updateHospital(UpdateHospitalParam(hospitalName))) {
            // The stored result acts only as a success signal for the fragment's updateSuccess
            // observer.
            updateSuccessData.value = it.result
        }
    }

    fun fetchHospitalInfo() {
        callApi(pdlInteractor.hospitalInfo) {
            hospitalInfoData.value = it.result
        }
    }
}
