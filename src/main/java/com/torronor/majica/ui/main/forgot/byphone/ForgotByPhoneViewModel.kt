/*
 * Holds the state for password recovery by phone: the note text to show, a birthday that outlives
 * the view, and the note returned by the user-exists check. pdlInteractor and
 * cooperationInteractor are lateinit, so they must be set before verifyPhone or onViewCreatedView
 * runs.
 */
package com.torronor.majica.ui.main.forgot.byphone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.AuthUserExist
import me.prilarel.domain.pojo.Note
import me.prilarel.domain.pojo.NoteMessage

class ForgotByPhoneViewModel : BaseApiViewModel() {

    lateinit var pdlInteractor: PdlInteractor

    lateinit var cooperationInteractor: CooperationInteractor

    private val navigateEvent = SingleLiveEvent<Unit>()
    private val noteMessageEvent = MutableLiveData<NoteMessage>()
    val navigateData: LiveData<Unit> = navigateEvent
    val noteMessageData: LiveData<NoteMessage> = noteMessageEvent
    val note3: Note?
        get() = note

    private var note: Note? = null

    /**
     * Kept in LiveData so the birthday survives when the view is rebuilt. The fragment writes it
     * in onPause and reads it back into the picker through birthdayData.
     */
    private val birthday = MutableLiveData<String>()
    val birthdayData: LiveData<String> = birthday


    fun setBirthday(birthday: String) {
        this.birthday.value = birthday
    }

    fun verifyPhone(phoneNumber: String, birthday: String) {
        val param = AuthUserExistParams(
            loginTel = phoneNumber,
            status = "0",
            birthday = birthday,
            termId = userInteractor.getDeviceId()
        )
        callApi(
            pdlInteractor.authUserExist(param),
            aaScreenName = "passforgot_mobile_auth_errorpu"
        ) { result: ResultSet<AuthUserExist> ->
            note = result.result.note
            // note is assigned first, so the fragment's navigation observer sees the fresh value
            // through note3.
            navigateEvent.value = Unit
        }
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        cooperationInteractor.noteData.let {
            // If noteData is null, this posts null to noteMessageEvent.
            noteMessageEvent.value = it?.passforgotMobileAuth
        }

    }

}
