/*
 * Sends the card and pin integration request and publishes the response's result through a
 * single-shot event that the confirm fragment observes to move to the finish screen.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.confirm

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.IntegrateInteractor
import me.prilarel.domain.pojo.MajicaIntegrateFinish
import core.livedata.event.SingleLiveEvent

class MajicaIntegrateConfirmViewModel(
        private val integrateInteractor: IntegrateInteractor
) : BaseApiViewModel() {

    /**
     * The mutable event stays private so only this view model can post results.
     */
    private val mutableResult = SingleLiveEvent<MajicaIntegrateFinish>()
    val result: LiveData<MajicaIntegrateFinish> = mutableResult

    fun submitIntegrate(card: String, pin: String) {
        // An empty card or pin skips the request, so no result is ever posted for it.
        if (card.isEmpty() || pin.isEmpty()) return

        callAnotherApi(
                singleApi = integrateInteractor.submitIntegrate(card, pin),
                onValueSuccess = { response ->
                    mutableResult.value = response.result
                }
        )
    }

}
