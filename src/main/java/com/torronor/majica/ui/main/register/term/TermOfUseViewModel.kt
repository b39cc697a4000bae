/*
 * Keeps terms-screen state beyond the view's life: the flow type, the two saved web view bundles,
 * and term data read through the cooperation interactor. Posting the agreement emits the returned
 * card once, for the fragment to navigate.
 */
package com.torronor.majica.ui.main.register.term

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.DigitalCard
import me.prilarel.domain.pojo.TermData
import core.livedata.event.SingleLiveEvent

class TermOfUseViewModel : BaseStepRegisterViewModel() {
    private val cardEvent: SingleLiveEvent<DigitalCard> = SingleLiveEvent()
    val cardResult: LiveData<DigitalCard> = cardEvent
    lateinit var cooperationInteractor: CooperationInteractor
    lateinit var pdlInteractor: PdlInteractor
    var mainWebState: Bundle? = null
    var additionWebState: Bundle? = null

    private val flowTypeData: MutableLiveData<Int> = MutableLiveData()
    val flowType: LiveData<Int> = flowTypeData

    /**
     * Read anew on each access, so it is null whenever the interactor has no agreement data.
     */
    val termData: TermData?
        get() = cooperationInteractor.agreementData?.termData

    fun setFlowType(it: Int?) {
        // An unchanged code is not set again, so active observers are not re-notified.
        if (it != flowTypeData.value) flowTypeData.value = it
    }

    fun putAgreeTerm() {
        callApi(pdlInteractor.postTermId()) {
            cardEvent.value = it.result
        }
    }

}
