/*
 * Checks a new email address through pdlInteractor.authUserExist for SettingEmailFragment. Before
 * the call it stores the old email in emailLiveData. On success it emits the returned note paired
 * with the submitted email once through noteEmailLiveData, and the fragment then opens the note
 * screen.
 */
package com.torronor.majica.ui.main.home.menu.member.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torronor.majica.DispScreenAuth
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel

import core.livedata.event.SingleLiveEvent

import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.Note

class SettingEmailViewModel : BaseApiViewModel() {

    lateinit var pdlInteractor: PdlInteractor

    lateinit var cooperationInteractor: CooperationInteractor

    private val emailData = MutableLiveData<String>()
    val emailLiveData: LiveData<String> = emailData

    /**
     * SingleLiveEvent, so navigation to the note screen fires once per successful check.
     */
    private val noteEmailResult = SingleLiveEvent<Pair<Note?, String>>()

    val noteEmailLiveData: LiveData<Pair<Note?, String>> = noteEmailResult

    fun submitNewEmail(email: String, disp_screen: Int?, oldEmail: String?) {
        val params = AuthUserExistParams(status = "3", email = email)
        // Set before the request, so the old-email field is refilled even if the call fails. A
        // null oldEmail is stored as null.
        emailData.value = oldEmail
        callAnotherApi(
            singleApi = pdlInteractor.authUserExist(params),
            aaScreenName = when (disp_screen) {
                DispScreenAuth.UPDATE_MAIL.typeCode -> "ivric_email_input_errorpu"
                else -> "ivric_email_reg_input_errorpu"
            },
            dialogScreenName = "reg_auth_birth_errorpu"
        ) {
            // The email kept here is the submitted one, not the value stored in emailData.
            noteEmailResult.value = Pair(it.result.note, email)
        }
    }
}
