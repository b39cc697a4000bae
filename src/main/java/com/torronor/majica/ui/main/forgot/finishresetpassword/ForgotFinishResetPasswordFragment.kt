/*
 * Final screen of the password-reset flow: it picks an analytics screen name for phone or email
 * resets and sends the user to the login screen when the link text is tapped.
 */
package com.torronor.majica.ui.main.forgot.finishresetpassword

import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setClickListenerDebounced
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.view.text.LinkTextView

class ForgotFinishResetPasswordFragment : BaseFragment<ForgotFinishResetPasswordViewModel>() {

  @BindView(R.id.tv_navigate_to_login)
  lateinit var vTextLogin: LinkTextView

  override val layoutResId = R.layout.fragment_forgot_finish_reset_password

  /**
   * A missing arguments bundle or missing key gives false, so the email-based screen name is used.
   */
  private val isByPhone: Boolean
    get() = arguments?.getBoolean("key_is_by_phone") ?: false

  override val screenName: String get() {
    return if (isByPhone) "passforgot_mobile_passrest_comp"
    else "passforgot_email_passrest_comp"
  }

  override fun initView() {
    super.initView()
    vTextLogin.setClickListenerDebounced {
      appActivityNavigator.navigateToLogin()
    }
  }
}
