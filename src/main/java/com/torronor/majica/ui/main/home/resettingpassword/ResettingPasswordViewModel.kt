/*
 * Submits a new password without the push notification parameter and signals the screen when the
 * call succeeds.
 */
package com.torronor.majica.ui.main.home.resettingpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.PdlInteractor

class ResettingPasswordViewModel(
    val pdlInteractor: PdlInteractor
) : BaseApiViewModel() {

    private val passwordChangedMutable: MutableLiveData<Any> = MutableLiveData()
    val passwordChanged: LiveData<Any> = passwordChangedMutable

    fun changePassword(password: String) {
        callApi(
            pdlInteractor.submitNewPassword(newPassword = password, isNeedParamPushNoti = false),
            aaScreenName = "passforgot_input_errorpu"
        ) {
            // The value carries no data; a fresh Any is set on each success purely as the signal.
            passwordChangedMutable.value = Any()
        }
    }
}
