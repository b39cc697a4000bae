/*
 * Checks a typed phone number with an auth-user-exist request and passes the outcome back to the
 * phone input screen. submitNewPhoneNumber first publishes the given title, then runs the call
 * through callAnotherApi, using tracking names chosen by the mode. On success it emits the
 * result's note paired with the number. pdlInteractor is lateinit, so it must be assigned before
 * any submission.
 */
package com.torronor.majica.ui.main.home.menu.member.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.DispScreenAuth
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.AuthUserExistParams
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.Note

class SettingPhoneViewModel : BaseApiViewModel() {
    lateinit var pdlInteractor: PdlInteractor

    lateinit var cooperationInteractor: CooperationInteractor

    /**
     * Held as a SingleLiveEvent, so each successful check is sent as a one-off event.
     */
    private val noteSubject: SingleLiveEvent<Pair<Note?, String>> = SingleLiveEvent()
    val noteData: LiveData<Pair<Note?, String>> = noteSubject

    private val mutableTitle = MutableLiveData<String>()
    val titleData: LiveData<String> = mutableTitle


    fun submitNewPhoneNumber(
        phoneNumber: String,
        dispScreen: Int? = null,
        title: String? = null
    ) {
        // The typed phone number is sent as the login phone number for the existence check.
        val params = AuthUserExistParams(
            loginTel = phoneNumber,
            status = "3"
        )
        // The title is published before the request starts, so it is set whatever the call's
        // outcome.
        mutableTitle.setValue(title)
        callAnotherApi(
            pdlInteractor.authUserExist(params),
            aaScreenName = when(dispScreen) {
                DispScreenAuth.UPDATE_PHONE.typeCode -> {
                    "ivric_mobile_input_errorpu"
                }
                else -> {
                    "ivric_mobile_reg_input_errorpu"
                }
            },
            dialogScreenName = "reg_auth_birth_errorpu"
        ){ authUserExist ->
            noteSubject.value = authUserExist.result.note to phoneNumber
        }
    }
}
