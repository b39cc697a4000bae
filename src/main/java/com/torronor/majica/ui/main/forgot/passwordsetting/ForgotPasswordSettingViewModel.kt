/*
 * Submits the new password through pdlInteractor and, from the call's completion callback, fires a
 * one-shot signal that the fragment observes.
 */
package com.torronor.majica.ui.main.forgot.passwordsetting

import androidx.lifecycle.LiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.PdlInteractor

class ForgotPasswordSettingViewModel : BaseApiViewModel() {

  /**
   * This must be assigned before submitNewPassword runs, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var pdlInteractor: PdlInteractor

  private val submitSignal = SingleLiveEvent<Unit>()
  val submitSignalData: LiveData<Unit> = submitSignal

  fun submitNewPassword(password: String, isByPhone: Boolean) {
    // This runs in the forgot-password flow, so no push-notification parameter is sent.
    val source = pdlInteractor.submitNewPassword(newPassword = password, isNeedParamPushNoti = false)
    // This is the same tracking name the fragment sends when the password input is invalid.
    val errorName = if (isByPhone) "passforgot_mobile_passrest_input_errorpu"
    else "passforgot_email_passrest_input_errorpu"
    callAnotherApi(source, errorName) {
      submitSignal.value = Unit
    }
  }

}
