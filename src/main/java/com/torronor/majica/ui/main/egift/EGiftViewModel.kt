/*
 * Asks the interactor to integrate an e-gift into the given card number and publishes the result
 * as a one-shot event on integrationResult; two screen names are passed to callApi with the
 * request.
 */
package com.torronor.majica.ui.main.egift

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.pojo.EGiftIntegrationData

class EGiftViewModel : BaseApiViewModel() {
    lateinit var mjcInteractor: MjcInteractor

    private val mutableIntegration = SingleLiveEvent<EGiftIntegrationData>()
    val integrationResult: LiveData<EGiftIntegrationData> get() = mutableIntegration

    fun fetchEGiftIntegration(cardNo: String) {
        callApi(mjcInteractor.getEGiftIntegration(cardNo),
            aaScreenName = "giftee_integration_conf_error_popup",
            dialogScreenName = "giftee_integration_error") {
            mutableIntegration.value = it.result
        }
    }
}
