/*
 * Loads maintenance information and exposes it as LiveData. Load errors go either to a one-shot
 * abnormal-error signal or to the shared error display. It also decides which URL a policy link
 * should open, publishing a pair of a source flag and a URL. The last card is read and saved
 * through userInteractor. setMaintainInfo lets a caller set the information directly, without the
 * request.
 */
package com.torronor.majica.ui.main.maintenance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel

import me.prilarel.common.livedata.emit
import me.prilarel.domain.interactor.MaintenanceInteractor
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.pojo.LastCard
import me.prilarel.domain.pojo.MaintainInformation

import core.livedata.event.SingleLiveEvent

class MaintenanceViewModel(
    private val maintenanceInteractor: MaintenanceInteractor,
    private val mjcInteractor: MjcInteractor
) : BaseApiViewModel() {
    private val _maintainInfoLiveData = MutableLiveData<MaintainInformation>()
    val maintainInfoLiveData: LiveData<MaintainInformation> = _maintainInfoLiveData

    /**
     * The first value is true when the URL came from the webChargeMaintenance response and false
     * when it is the caller's policyUrl; the URL itself may be null.
     */
    private val _urlLiveData2 = SingleLiveEvent<Pair<Boolean, String?>>()
    val urlLiveData2: LiveData<Pair<Boolean, String?>> = _urlLiveData2

    /**
     * Carries no meaningful payload: emit() is called with no argument, so observers only learn
     * that an abnormal error happened.
     */
    private val _abnormalErrorLiveData = SingleLiveEvent<Any>()
    val abnormalErrorLiveData: LiveData<Any> = _abnormalErrorLiveData

    fun getLastCard(): LastCard? {
        return userInteractor.getLastCard()
    }

    fun loadMaintainInfo() {
        val request = maintenanceInteractor.maintainData
        // Abnormal errors go only to abnormalErrorLiveData; every other error goes to the shared
        // handler. Maintenance handling is switched off for this call.
        // Network failures come as dialog errors; they are abnormal errors too.
        callAnotherApi(request, errorMessageEnabled = false, onErrorDialog = { _abnormalErrorLiveData.emit() }, onError = {
            if (it.isAbnormalError()) {
                _abnormalErrorLiveData.emit()
            } else {
                showError(it)
            }
        }) {
            // Only the first result is kept, so an empty results list sets the value to null.
            _maintainInfoLiveData.value = it.results.firstOrNull()
        }
    }

    fun openPolicyUrl(policyUrl: String) {
        // Reset the last value before a new url is published
        _urlLiveData2.value = null
        // When this flag is set, observers get the pair only once the request's success block
        // runs, after the null reset above.
        if (userInteractor.getIsShowPolicyWebCharge()) {
            callAnotherApi(mjcInteractor.webChargeMaintenance) {
                _urlLiveData2.value = true to it.result.url
            }
        } else {
            _urlLiveData2.value = false to policyUrl
        }
    }

    fun setLastCard(card: LastCard) {
        userInteractor.saveLastCard(card)
    }

    /**
     * Replaces whatever loadMaintainInfo last published; later loads overwrite this value again.
     */
    fun setMaintainInfo(maintenanceInfo: MaintainInformation) {
        _maintainInfoLiveData.value = maintenanceInfo
    }
}
