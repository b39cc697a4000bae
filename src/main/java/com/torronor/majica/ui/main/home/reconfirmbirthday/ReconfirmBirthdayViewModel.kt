/*
 * Sends the entered birthday together with the device id to the personal authentication API and,
 * when a token comes back, stores it and publishes it to the screen.
 */
package com.torronor.majica.ui.main.home.reconfirmbirthday

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.PersonalAuthenticationParams
import me.prilarel.domain.interactor.PdlInteractor

class ReconfirmBirthdayViewModel(
    val pdlInteractor: PdlInteractor
) : BaseApiViewModel() {

    private val birthdayMutable: MutableLiveData<String> = SingleLiveEvent()
    val birthday: LiveData<String> = birthdayMutable

    fun requestPersonalAuth(birthday: String) {
        val params = PersonalAuthenticationParams(birthday, userInteractor.getDeviceId(), "1")

        callApi(
            pdlInteractor.personalAuth(params),
            aaScreenName = "passforgot_auth_birth_errorpu"
        ) {

            // Without a member or a token, nothing is saved or emitted and the screen stays where
            // it is; saving first means observers triggered by the value find the token already
            // stored.
            it.result.member?.authToken?.let { authToken ->
                userInteractor.saveAuthToken(authToken)
                birthdayMutable.value = authToken
            }
        }
    }
}
