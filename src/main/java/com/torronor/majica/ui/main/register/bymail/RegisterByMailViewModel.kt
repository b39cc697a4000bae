package com.torronor.majica.ui.main.register.bymail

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

/**
 * Checks that the email and password can be used, then hands the next step the params that carry
 * them.
 */
class RegisterByMailViewModel(
    private val pdlInteractor: PdlInteractor,
    private val cooperationInteractor: CooperationInteractor,
) : BaseStepRegisterViewModel() {
    private val _submitEvent = SingleLiveEvent<Pair<Note?, RegisterParams>>()
    val submitEventData: LiveData<Pair<Note?, RegisterParams>> = _submitEvent

    /**
     * A plain MutableLiveData, not a single event: a new observer receives the last saved email.
     * That replay is what restores the field.
     */
    private val _emailInputData = MutableLiveData<String>()
    val emailInputData: LiveData<String> = _emailInputData

    fun setEmailInput(email: String) {
        _emailInputData.value = email
    }

    fun getMclEmailInputMessage(): NoteMessage? {
        return cooperationInteractor.noteData?.mclRegIdentifiEmailInput
    }

    fun getEmailInputMessage(): NoteMessage? {
        return cooperationInteractor.noteData?.regIdentifiEmailInput
    }

    fun submitNewEmail(email: String, password: String) {
        callApi(
            pdlInteractor.authUserExist(
                AuthUserExistParams(
                    mail = email,
                    type = "2",
                    password = password
                )
            ),
            if (isNewType) "mcl_reg_identifi_email_input_errorpu" else "reg_identifi_email_input_errorpu",
            trackingClickAgain = "reg_by_mail_retry",
            onValueSuccess = {
                val params = registerParams.copy(password = password, email = email)
                _submitEvent.value = Pair(it.result.note, params)
            }
        )
    }
}
