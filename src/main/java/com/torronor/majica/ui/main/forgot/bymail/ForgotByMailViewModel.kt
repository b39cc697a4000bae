/*
 * Holds the state behind the email recovery screen: the note message to display, the picked
 * birthday, and the note the server returns. checkUserExists sends the email, birthday and device
 * id to authUserExist. On success it stores the result's note before firing sendEvent, so the
 * fragment can read note while navigating.
 */
package com.torronor.majica.ui.main.forgot.bymail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.Note
import me.prilarel.domain.pojo.NoteMessage

class ForgotByMailViewModel : BaseApiViewModel() {

    lateinit var pdlInteractor: PdlInteractor
    lateinit var cooperationInteractor: CooperationInteractor

    /**
     * Stays null until a check succeeds. The fragment reads it inside its sendEvent observer.
     */
    var note: Note? = null; private set
    /**
     * A single-use event, so navigation is triggered per successful check rather than replayed to
     * a new observer.
     */
    private val sendEventSource = SingleLiveEvent<Unit>()
    private val noteMessageSource = MutableLiveData<NoteMessage>()
    private val birthdaySource = MutableLiveData<String>()

    val sendEvent: LiveData<Unit> = sendEventSource
    val noteMessage: LiveData<NoteMessage> = noteMessageSource
    val birthday: LiveData<String> = birthdaySource

    fun setBirthday(birthday: String) {
        birthdaySource.value = birthday
    }

    fun checkUserExists(mail: String, birthday: String) {
        val params = AuthUserExistParams(email = mail, status = "0", birthday = birthday, termId = userInteractor.getDeviceId())
        val call = pdlInteractor.authUserExist(params)
        // On failure, this uses the same message key the fragment flashes for an invalid email.
        callApi(call, "passforgot_email_auth_errorpu") {
            // Must be assigned before the event fires, because the fragment reads note in the
            // event handler.
            note = it.result.note
            sendEventSource.value = Unit
        }
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        val note = cooperationInteractor.noteData
        // If noteData is null, null is posted here, and the fragment's observeNonNull observer
        // ignores it.
        noteMessageSource.value = note?.passforgotEmailAuth
    }

}
