/*
 * Handles the final confirmation step of registration. onViewCreatedView publishes the current
 * register params for display. confirmRegistration turns those params, plus device and member
 * identifiers from userInteractor, into a confirm request; on success it saves login and
 * registration flags and emits the result once. clearRegisterParams removes both zip code fields
 * and publishes the params again. updateFirebaseToken passes a new token to the base class's
 * device-token registration, and neolaneSuccessLive reports when that succeeds.
 */
package com.torronor.majica.ui.main.register.confirmregistration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterViewModel
import com.google.gson.Gson
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.params.RegisterParams
import me.prilarel.domain.pojo.ResultRegister
import me.prilarel.domain.transform.toConfirmDataRequest

class ConfirmRegistrationViewModel : BaseStepRegisterViewModel() {

    /**
     * A lateinit field, so it must be assigned before confirmRegistration runs; otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var pdlInteractor: PdlInteractor

    private val registerParamsData = MutableLiveData<RegisterParams>()
    val registerParamsLive: LiveData<RegisterParams>
        get() = registerParamsData

    private val updatedParamsData = MutableLiveData<RegisterParams>()
    val updatedParamsLive: LiveData<RegisterParams>
        get() = updatedParamsData

    private val resultRegisterData = SingleLiveEvent<ResultRegister>()
    val resultRegisterLive: LiveData<ResultRegister>
        get() = resultRegisterData

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        registerParamsData.value = registerParams
    }

    fun confirmRegistration() {
        val params =
            registerParams
                .toConfirmDataRequest(
                    userInteractor.isLightMember(),
                    userInteractor.getFirebaseToken(),
                    userInteractor.getObjectId(),
                    userInteractor.getPopinfoId()
                )

        callAnotherApi(
            pdlInteractor.confirmInfo(params)
        ) {
            userInteractor.saveIsLogin(true)
            with(userInteractor) {
                // The object-id flag needs only a non-blank object id, while the device-token flag
                // needs both ids non-blank; for example, an object id "abc" with a blank popinfo
                // id saves true and false.
                saveIsObjectIdRegistered(getObjectId().isNullOrBlank().not())
                saveIsDeviceTokenRegistered(getObjectId().isNullOrBlank().not() && getPopinfoId().isNullOrBlank().not())
                // Gson serialises a null unavailable value as the string "null", so that string is
                // what gets saved in that case.
                saveUnavailable(Gson().toJson(it.result.unavailable))
            }
            // Emitted last, after every flag above has been saved.
            resultRegisterData.value = it.result
        }
    }

    fun clearRegisterParams() {
        // A null memberInfo stays null; otherwise only zipCode1 and zipCode2 are cleared. The next
        // line reads registerParams again, so it publishes whatever updateRegisterParams left
        // there.
        updateRegisterParams(registerParams.copy(memberInfo = registerParams.memberInfo?.copy(zipCode1 = null, zipCode2 = null)))
        updatedParamsData.value = registerParams
    }

    /** The register type of the params handed to this step. */
    val registerType: String?
        get() = registerParams.registerType

    /** Fires when the device token sent by [updateFirebaseToken] has been registered. */
    val neolaneSuccessLive: LiveData<Any>
        get() = successLiveData

    /** Registers the new Firebase token as this member's device token. */
    fun updateFirebaseToken(token: String) {
        registerDeviceToken(token)
    }
}
