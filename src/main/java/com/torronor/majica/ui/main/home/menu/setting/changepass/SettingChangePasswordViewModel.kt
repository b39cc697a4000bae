/*
 * Sends a password change: changePassword passes both strings to pdlInteractor through callApi and
 * publishes the response's result on changePassResult, which the fragment observes.
 */
package com.torronor.majica.ui.main.home.menu.setting.changepass

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.ChangePassResult

class SettingChangePasswordViewModel : BaseApiViewModel() {

    /**
     * Being lateinit, it must be assigned before changePassword runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdlInteractor: PdlInteractor

    /**
     * Kept private so only this class posts results, while observers see the read-only
     * changePassResult.
     */
    private val mutableChangePassResult = SingleLiveEvent<ChangePassResult>()
    val changePassResult: LiveData<ChangePassResult> = mutableChangePassResult

    fun changePassword(currentPassword: String, newPassword: String) {
        callApi(
            singleApi = pdlInteractor.changePassword(
                currentPassword = currentPassword,
                newsPassword = newPassword
            ),
            aaScreenName = "conf_app_password_error",
        ) { result ->
            mutableChangePassResult.value = result.result
        }
    }
}
