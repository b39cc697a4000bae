/*
 * Backs the phone registration step. submitNewPhoneNumber builds an existence-check request,
 * stores the number for the fragment and runs the request through the base class's callAnotherApi.
 * On success it emits the server's note together with updated register params as a one-shot event,
 * which the fragment uses to navigate. The two note messages are read from CooperationInteractor
 * on every access, and are null while no note data is present.
 */
package com.torronor.majica.ui.main.register.byphone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.params.RegisterParams
import me.prilarel.domain.pojo.Note
import me.prilarel.domain.pojo.NoteMessage

class RegisterByPhoneViewModel(private val pdlInteractor: PdlInteractor,
                               private val cooperationInteractor: CooperationInteractor)
    : BaseStepRegisterViewModel() {

    /**
     * A SingleLiveEvent, so each success leads to one navigation and is not replayed to a new
     * observer.
     */
    private val submitEvent = SingleLiveEvent<Pair<Note?, RegisterParams>>()
    private val phoneNumberData = MutableLiveData<String>()

    val submitLiveData: LiveData<Pair<Note?, RegisterParams>>
        get() = submitEvent
    val phoneNumberLiveData: LiveData<String>
        get() = phoneNumberData

    val mclNoteMessage : NoteMessage? get() = cooperationInteractor.noteData?.mclRegIdentifyMobileInput
    val noteMessage : NoteMessage? get() = cooperationInteractor.noteData?.regIdentifyMobileInput


    fun submitNewPhoneNumber(phoneNumber: String, password: String) {
        val param = AuthUserExistParams(
            loginTel = phoneNumber,
            status = "2",
            password = password
        )
        // Set before the call, so the fragment gets the number back even when the request fails.
        phoneNumberData.value = phoneNumber

        callAnotherApi(
            pdlInteractor.authUserExist(param),
            aaScreenName = if (isNewType)
                "mcl_reg_identifi_mobile_input_errorpu"
            else
                "reg_identifi_mobile_input_errorpu",
            dialogScreenName = "reg_by_phone_retry"
        ) {
            // This local copy shadows the base registerParams, which this method leaves unchanged;
            // only the emitted pair carries the password and phone number.
            val registerParams = registerParams.copy(
                password = password,
                loginTel = phoneNumber
            )
            submitEvent.value = Pair(it.result.note, registerParams)
        }
    }
}
