/*
 * Holds the state behind the auth-code screen: the note, phone and mail passed in as arguments,
 * and the result of checking the entered code. onViewCreatedView copies those arguments into
 * private MutableLiveData that is exposed read-only. verifyCode builds CodeAuthParams, and
 * requestAuthCode sends them through the phone or mail call of pdlInteractor. It then puts the
 * success result into authResult, which the fragment uses to navigate on.
 */
package com.torronor.majica.ui.main.forgot.authcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.CodeAuthParams
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.AuthUserExist
import me.prilarel.domain.pojo.Note

class ForgotAuthCodeViewModel : BaseApiViewModel() {
    lateinit var pdlInteractor: PdlInteractor

    private val authResult = SingleLiveEvent<AuthUserExist>()
    private val noteSource = MutableLiveData<Note>()
    private val phoneSource = MutableLiveData<String>()
    private val mailSource = MutableLiveData<String>()
    val noteLiveData: LiveData<Note> = noteSource
    val phoneLiveData: LiveData<String> = phoneSource
    val mailLiveData: LiveData<String> = mailSource
    val authResultLiveData: LiveData<AuthUserExist> = authResult

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Fills each source from the arguments so that the fragment's observers receive the note
        // and the contact to display.
        noteSource.value = arguments.getParcelable("key_note")
        phoneSource.value = arguments.getString("key_phone")
        mailSource.value = arguments.getString("key_mail")
    }

    fun verifyCode(code: String, isByPhone: Boolean) {
        val kind = if (isByPhone) "1" else "2"
        // Phone requests carry mode "2", while mail requests leave mode null. loginstatus is fixed
        // to "0", and the token comes from userInteractor.
        val param = CodeAuthParams(
            mode = if (isByPhone) "2" else null,
            authtoken = userInteractor.getAuthToken(),
            loginstatus = "0",
            // status (kind: "1" phone, "2" mail) has no field here: the interactor picks the phone or mail call
            authnumber = code
        )
        requestAuthCode(param, isByPhone)
    }

    private fun requestAuthCode(param: CodeAuthParams, isByPhone: Boolean) {
        // The same flag selects both the endpoint and the error message key passed to
        // callAnotherApi. Only a success callback is given here, and it stores the response's
        // result field.
        callAnotherApi(
            if (isByPhone) pdlInteractor.authCodePhone(param)
            else pdlInteractor.authCodeMail(param),
            if (isByPhone) "passforgot_mobile_auth_authcode_input_errorpu"
            else "passforgot_email_auth_authcode_input_errorpu",
            onValueSuccess = { authResult.value = it.result }
        )
    }
}
