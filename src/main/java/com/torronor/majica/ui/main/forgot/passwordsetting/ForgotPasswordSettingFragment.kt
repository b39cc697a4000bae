/*
 * Password-entry step of the forgot-password flow. It reads an optional Note and the by-phone flag
 * from the fragment arguments to fill the header text and to pick tracking names. The send button
 * passes the password from PasswordSettingView to the view model. When the view model's submit
 * signal fires, the fragment navigates to the result screen with the same flag.
 */
package com.torronor.majica.ui.main.forgot.passwordsetting

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setClickListenerDebounced
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.PasswordSettingView
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.pojo.Note
import me.prilarel.common.livedata.observeNonNull

class ForgotPasswordSettingFragment : BaseApiFragment<ForgotPasswordSettingViewModel>() {

  @BindView(R.id.tv_note_title)
  lateinit var vNoteTitle: TextView

  @BindView(R.id.tv_note_desc)
  lateinit var vNoteDesc: TextView

  @BindView(R.id.view_password)
  lateinit var vPasswordView: PasswordSettingView

  @BindView(R.id.bt_send)
  lateinit var btSend: MaterialButton

  override val layoutResId = R.layout.fragment_forgot_password_setting

  /**
   * As in the finish screen, a missing argument means the email path.
   */
  private val isByPhone: Boolean
    get() = arguments?.getBoolean("key_is_by_phone") ?: false

  override fun bindViewModel() {
    super.bindViewModel()
    with(viewModel) {
      // The observer is tied to viewLifecycleOwner, so it follows the fragment's view rather than
      // the fragment itself.
      submitSignalData.observeNonNull(viewLifecycleOwner) {
        appActivityNavigator.navigateToPasswordResult(isByPhone)
      }
    }
  }

  override val screenName: String get() {
    return if (isByPhone) "passforgot_mobile_passrest_input"
    else "passforgot_email_passrest_input"
  }

  override fun initView() {
    super.initView()
    // With no Note argument the title and description views keep their layout content.
    arguments?.getParcelable<Note>("key_note")?.let {
      vNoteTitle.text = it.title
      vNoteDesc.setTextHtml(it.description)
    }
    btSend.setClickListenerDebounced { submitPassword() }
  }

  private fun submitPassword() {
    val password = vPasswordView.getPassword()
    // A null from getPassword sends nothing to the server and only records the error tracking
    // event.
    if (password != null) {
      viewModel.submitNewPassword(password, isByPhone)
    } else {
      sendTrackingAA(
        if (isByPhone) "passforgot_mobile_passrest_input_errorpu"
        else "passforgot_email_passrest_input_errorpu"
      )
    }
  }

}
