/*
 * Holds the login-by-phone screen state and runs the login request. loginWithPhone sends the
 * phone, the password and the device id through pdlInteractor.authUserExist via callApi and, on
 * success, emits the result note together with the credentials; onViewCreatedView fills the note
 * message once from cooperationInteractor.
 */
package com.torronor.majica.ui.main.login.byphone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.Note
import me.prilarel.domain.pojo.NoteMessage

class LoginByPhoneViewModel : BaseApiViewModel() {
    lateinit var pdlInteractor: PdlInteractor

    lateinit var cooperationInteractor: CooperationInteractor

    private val noteMessageData = MutableLiveData<NoteMessage>()
    val noteMessage: LiveData<NoteMessage> get() = noteMessageData

    /**
     * Carries the login result to the fragment as a one-off event, and the fragment navigates on
     * each value.
     */
    private val loginResultSubject = SingleLiveEvent<Triple<Note?, String?, String?>>()
    val loginResult: LiveData<Triple<Note?, String?, String?>> get() = loginResultSubject

    /**
     * Written by the fragment in onPause and read back by its phone observer.
     */
    private val phoneData = MutableLiveData<String>()
    val phone: LiveData<String> get() = phoneData

    fun setPhone(phone: String) {
        phoneData.value = phone
    }

    fun loginWithPhone(phone: String, password: String) {
        val params = AuthUserExistParams(
            status = "1",
            loginTel = phone,
            termId = userInteractor.getDeviceId(),
            password = password
        )
        val usecase = pdlInteractor.authUserExist(params)

        callApi(
            usecase,
            aaScreenName = "login_auth_mobile_errorpu",
            onValueSuccess = { result ->
                loginResultSubject.value = Triple(result.result.note, phone, password)
            }
        )
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Only loads the note when none is set, so recreating the view keeps the current value; a
        // null noteData or loginAuthMobile leaves it null.
        if (noteMessageData.value == null) {
            noteMessageData.value = cooperationInteractor.noteData?.loginAuthMobile
        }
    }
}
