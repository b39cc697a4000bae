/*
 * Sends the card and pin, with spaces removed, to the interactor through callApi. On success it
 * emits the result with those stripped values as a one-shot event that the fragment navigates on.
 */
package com.torronor.majica.ui.main.home.menu.integrate.uniko.card

import androidx.lifecycle.LiveData
import com.torronor.majica.extension.removeSpaces
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import kotlin.Triple
import me.prilarel.domain.interactor.IntegrateInteractor
import me.prilarel.domain.pojo.UnikoCalveRen

class UnikoCalveRenViewModel(
    private val integrateInteractor: IntegrateInteractor
) : BaseApiViewModel() {

    private val resultData = SingleLiveEvent<Triple<UnikoCalveRen, String, String>>()
    val resultLiveData: LiveData<Triple<UnikoCalveRen, String, String>> = resultData

    fun calveRen(card: String, pin: String) {
        callApi(
            integrateInteractor.integrateUnikoCard(card.removeSpaces(), pin.removeSpaces()),
            ERROR_PATH
        ) {
            // The emitted card and pin are the same stripped values that were sent, so the OTP
            // step gets exactly what was submitted.
            resultData.value =
                Triple(it.result, card.removeSpaces(), pin.removeSpaces())
        }
    }

    companion object {
        private const val ERROR_PATH = "unikoshift_autht_card_errorpu"
    }
}
