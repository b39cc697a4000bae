/*
 * Loads web-charge content from one of two interactor sources into a single LiveData the fragment
 * observes, and records that the policy was shown.
 */
package com.torronor.majica.ui.main.home.charge.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.pojo.WebCharge

class WebChargeViewModel(private val mjcInteractor: MjcInteractor) : BaseApiViewModel() {

    private val _vWebCharge = MutableLiveData<WebCharge>()
    val webCharge: LiveData<WebCharge> = _vWebCharge

    fun loadWebCharge() {

        // Only successful calls update webCharge; the maintenance variant below differs only in
        // its source.
        callAnotherApi(singleApi = mjcInteractor.webCharge, onValueSuccess = {
            _vWebCharge.setValue(it.result)
        })
    }

    fun loadWebChargeMaintenance() {
        callAnotherApi(singleApi = mjcInteractor.webChargeMaintenance, onValueSuccess = {
            _vWebCharge.setValue(it.result)
        })
    }

    fun savePolicyShown() {
        // Stores true only; nothing here clears the flag.
        userInteractor.saveShowPolicyWebCharge(true)
    }
}
