/*
 * Sends an entered code to the phone or mail auth call through callApi and emits a one-shot signal
 * when it succeeds. The fragment observes that signal to move on, and the step's register params
 * stay unchanged here.
 */
package com.torronor.majica.ui.main.register.authcode

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.CodeAuthParams
import me.prilarel.domain.interactor.PdlInteractor

class RegisterAuthCodeViewModel(private val pdlInteractor: PdlInteractor) :
    BaseStepRegisterViewModel() {
    private val _signalData = SingleLiveEvent<Unit>()
    val signalData: LiveData<Unit> = _signalData

    private fun callAuthCode(params: CodeAuthParams, isByPhone: Boolean) {
        // The first argument picks the interactor call. The second is the error event name, built
        // from the same phone/mail and new/old choice as in the fragment.
        callApi(
            if (isByPhone) pdlInteractor.authCodePhone(params) else pdlInteractor.authCodeMail(
                params
            ),
            if (isByPhone) {
                if (isNewType) "mcl_reg_identifi_mobile_authcode_input_errorpu" else "reg_identifi_mobile_authcode_input_errorpu"
            } else {
                if (isNewType) "mcl_reg_identifi_email_authcode_input_errorpu" else "reg_identifi_email_authcode_input_errorpu"
            },
            onValueSuccess = {
                _signalData.value = Unit
            }
        )
    }

    /**
     * Only the phone path sets mode; mail sends null. The auth token comes from the current user
     * session.
     */
    fun submitCode(code: String, isByPhone: Boolean) {
        val idType = if (isByPhone) "1" else "2"
        callAuthCode(
            CodeAuthParams(
                mode = if (isByPhone) "2" else null,
                authtoken = userInteractor.getAuthToken(),
                loginstatus = "2",
                // type_n_auth (idType: "1" phone, "2" mail) has no field here: the interactor picks the phone or mail call
                authnumber = code,
            ), isByPhone
        )
    }
}
