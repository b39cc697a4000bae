/*
 * Holds the state for the email login screen: the note shown above the form, the email text saved
 * across view rebuilds, and the login result. loginWithEmail builds request parameters from the
 * inputs and the device id and runs them through callApi. On success it emits the returned note
 * together with the credentials, which the fragment uses to navigate.
 */
package com.torronor.majica.ui.main.login.bymail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.Note
import me.prilarel.domain.pojo.NoteMessage

class LoginByMailViewModel : BaseApiViewModel() {
    lateinit var pdlInteractor: PdlInteractor

    lateinit var cooperationInteractor: CooperationInteractor

    private val noteMessageData = MutableLiveData<NoteMessage>()
    val noteMessage: LiveData<NoteMessage> = noteMessageData

    /**
     * The first element is the note from the response and may be null; the second and third are
     * the email and password that were sent.
     */
    private val resultEvent = SingleLiveEvent<Triple<Note?, String, String>>()
    val result: LiveData<Triple<Note?, String, String>> = resultEvent

    private val phoneData = MutableLiveData<String>()
    val phone: LiveData<String> = phoneData

    fun loginWithEmail(email: String, password: String) {
        val params = AuthUserExistParams(
            email = email,
            status = "1",
            termId = userInteractor.getDeviceId(),
            password = password
        )
        // The second argument is the same tracking name the fragment sends when validation fails.
        // Only the success block sets the result here.
        callApi(pdlInteractor.authUserExist(params), "login_auth_email_errorpu") {
            resultEvent.value = Triple(it.result.note, email, password)
        }
    }

    fun setPhone(phone: String) {
        phoneData.value = phone
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // The note is loaded only while the value is null, so a later view creation keeps the
        // value already set. If noteData or its loginAuthMail is null, the value stays null and
        // the next call tries again.
        if (noteMessageData.value == null) {
            noteMessageData.value = cooperationInteractor.noteData?.loginAuthMail
        }
    }
}
