/*
 * Sends the user's agreement codes through the inherited API helper and signals success by
 * notifying the result LiveData, which the terms dialog observes to close itself.
 */
package com.torronor.majica.ui.main.home.popup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.common.livedata.notifyChanged

class TermAgreementViewModel : BaseApiViewModel() {
    private val mutableResult = MutableLiveData<Any>()
    val result: LiveData<Any> = mutableResult

    fun requestUpdateAgreement(agreeCode: String?, agreeAppCode: String?) {
        callAnotherApi(cntInteractor.updateAgreement(agreeCode, agreeAppCode)) {
            mutableResult.notifyChanged()
        }
    }
}
