/*
 * Sends the card number and PIN to IntegrateInteractor and publishes the outcome as one-shot
 * events that MajicaCalveRenFragment observes.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.card

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.IntegrateInteractor
import me.prilarel.domain.pojo.MajicaCalveRenConfirm

class MajicaCalveRenViewModel(private val integrateInteractor: IntegrateInteractor):BaseApiViewModel() {
    private val _confirmResult = SingleLiveEvent<Triple<MajicaCalveRenConfirm, String, String>>()
    val confirmResult:LiveData<Triple<MajicaCalveRenConfirm, String, String>> = _confirmResult

    private val _pairResult = SingleLiveEvent<Pair<String, String>>()
    val pairResult:LiveData<Pair<String, String>> = _pairResult
    fun submitCardAuthentication(cardNumber:String?, pinNumber:String?) {
        // Both values must be non-empty; otherwise no request is made and nothing is emitted.
        if(!cardNumber.isNullOrEmpty() && !pinNumber.isNullOrEmpty()){
            callAnotherApi(integrateInteractor.integrateMajicaCardAuthentication(cardNumber, pinNumber),
            "inte_auth_card_registered_errorpu"){
                // The entered values travel with the result, so the confirmation screen receives
                // them alongside the server response.
                _confirmResult.value = Triple(it.result, cardNumber, pinNumber )
            }
        }
    }
}
