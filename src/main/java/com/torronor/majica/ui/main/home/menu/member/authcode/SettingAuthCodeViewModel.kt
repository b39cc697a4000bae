package com.torronor.majica.ui.main.home.menu.member.authcode

import androidx.lifecycle.LiveData
import com.torronor.majica.DispScreenAuth
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.CodeAuthParams
import me.prilarel.domain.interactor.PdlInteractor

/**
 * The view model of SettingAuthCodeFragment, written from its caller: it checks the auth code sent
 * to the phone number or mail address being registered or updated (the screen's "disp_screen"),
 * stores that number or address as the valid one, and signals success.
 */
class SettingAuthCodeViewModel(private val pdlInteractor: PdlInteractor) : BaseApiViewModel() {

    private val success = SingleLiveEvent<Unit>()

    fun successEvent(): LiveData<Unit> = success

    fun verifyAuthCode(code: String, phoneOrMail: String?, dispScreen: Int?) {
        val byPhone = dispScreen == DispScreenAuth.REGISTER_PHONE.typeCode ||
            dispScreen == DispScreenAuth.UPDATE_PHONE.typeCode
        val params = CodeAuthParams(
            authtoken = userInteractor.getAuthToken(),
            logintel = phoneOrMail.takeIf { byPhone },
            email = phoneOrMail.takeIf { !byPhone },
            authnumber = code
        )
        callApi(
            if (byPhone) pdlInteractor.authCodePhone(params) else pdlInteractor.authCodeMail(params),
            errorScreenName(dispScreen),
            onValueSuccess = {
                phoneOrMail?.let { if (byPhone) userInteractor.savePhoneValid(it) else userInteractor.saveMailValid(it) }
                success.value = Unit
            }
        )
    }

    /** The screen's error popup tracking name, as the fragment sends it for an empty code. */
    private fun errorScreenName(dispScreen: Int?): String = when (dispScreen) {
        DispScreenAuth.REGISTER_PHONE.typeCode -> "ivric_mobile_reg_authcode_input_errorpu"
        DispScreenAuth.UPDATE_PHONE.typeCode -> "ivric_mobile_authcode_input_errorpu"
        DispScreenAuth.REGISTER_EMAIL.typeCode -> "ivric_email_reg_authcode_input_errorpu"
        DispScreenAuth.UPDATE_MAIL.typeCode -> "ivric_email_authcode_input_errorpu"
        else -> ""
    }
}
