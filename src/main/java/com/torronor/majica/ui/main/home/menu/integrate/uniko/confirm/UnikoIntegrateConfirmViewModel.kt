/*
 * Submits the card number and PIN for uniko integration, publishes the finish result as a one-shot
 * event, and stores the returned money and point.
 */
package com.torronor.majica.ui.main.home.menu.integrate.uniko.confirm

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.IntegrateInteractor
import me.prilarel.domain.pojo.MajicaIntegrateFinish

class UnikoIntegrateConfirmViewModel(private val integrateInteractor: IntegrateInteractor) :
    BaseApiViewModel() {
    /**
     * Kept private and mutable, and exposed below only as read-only LiveData so the fragment can
     * observe but not emit.
     */
    private val finishResult = SingleLiveEvent<MajicaIntegrateFinish>()
    val finishData: LiveData<MajicaIntegrateFinish> = finishResult

    fun integrateUniko(cardNumber: String?, pinCode: String?) {
        // A missing or empty card number or PIN stops here, so no request is sent and no result is
        // emitted.
        if (cardNumber.isNullOrEmpty() || pinCode.isNullOrEmpty()) return

        callAnotherApi(
            integrateInteractor.submitUnikoIntegrate(cardNumber, pinCode),
            "unikoshift_conf_errorpu",
            "unikoshift_error"
        ) {
            // Only the result field of the response is published to finishData.
            finishResult.setValue(it.result)
        }
    }

    fun saveMoneyAndPoint(money: Int?, point: Int?) {
        // Money and point are saved independently, so a null in one does not block the other.
        money?.let { userInteractor.saveUnikoIntegrateMoney(money) }
        point?.let { userInteractor.saveUnikoIntegratePoint(point) }
    }
}
