/*
 * Authenticates the entered birthday together with the card number and PIN held in registerParams.
 * On a positive result it copies the returned member and direct-mail flag into registerParams,
 * then signals success and stores the birthday. On a negative result it shows an error, and
 * nothing is signalled or stored.
 */
package com.torronor.majica.ui.main.register.authbirth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torronor.majica.R
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel

import me.prilarel.common.livedata.emit
import me.prilarel.data.remote.params.QuavoVelParams
import me.prilarel.domain.interactor.PdlInteractor

import core.livedata.event.SingleLiveEvent

class RegisterAuthBirthViewModel : BaseStepRegisterViewModel() {
    /**
     * Must be assigned before authenticateBirthday is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdlInteractor: PdlInteractor

    private val authSuccessEvent = SingleLiveEvent<Any>()
    private val birthdayLiveData = MutableLiveData<String>()

    val birthdayValueLiveData: LiveData<String> = birthdayLiveData
    val authSuccessLiveData: LiveData<Any> = authSuccessEvent

    fun authenticateBirthday(birthday: String) {
        // A missing card number or PIN is sent as an empty string rather than failing locally.
        val quavoVelParam = QuavoVelParams(
            cardNo = registerParams.cardNo ?: "",
            pinNo = registerParams.pinNo ?: "",
            birthday = birthday
        )
        val request = pdlInteractor.authBirthday(quavoVelParam)
        callAnotherApi(request, aaScreenName = "reg_auth_birth_errorpu") {
            if (it.result.authentication) {
                // The flag is true only when directMailFlg is exactly "true"; a null member or any
                // other value gives false.
                updateRegisterParams(
                    registerParams.copy(
                        memberInfo = it.result.member,
                        isCheckDirectMailFlag = it.result.member?.directMailFlg == "true"
                    )
                )
                // This runs after updateRegisterParams so that the fragment's observer, which
                // opens the next step from registerParams, sees the updated copy.
                authSuccessEvent.emit()
                birthdayLiveData.value = birthday
            } else {
                showError(R.string.message_confirm_birthday_error, "reg_auth_birth_errorpu")
            }
        }
    }
}
