/*
 * Lets the user change their password by entering the current and new ones, then reacts to the
 * server's answer. initView prepares both fields and wires the switch, the decide button and the
 * link below. submitChangePassword hands both texts to the view model, and bindViewModel watches
 * changePassResult to show success or an error dialog.
 */
package com.torronor.majica.ui.main.home.menu.setting.changepass

import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.CustomSwitchView
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.ui.view.SwitchListener
import com.torronor.majica.ui.view.text.LinkTextView
import com.torronor.majica.util.DialogUtil
import com.google.android.material.button.MaterialButton
import me.prilarel.common.livedata.observeNonNull

class SettingChangePasswordFragment : BaseApiFragment<SettingChangePasswordViewModel>() {
    @BindView(R.id.bt_decide)
    lateinit var btDecide: MaterialButton

    @BindView(R.id.iv_input_current_password)
    lateinit var vInputCurrentPasswordView: InputView

    @BindView(R.id.iv_input_new_password)
    lateinit var vInputNewPasswordView: InputView

    @BindView(R.id.iv_show_hide_password)
    lateinit var vSwitchView: CustomSwitchView

    @BindView(R.id.tv_under_link)
    lateinit var tvUnderLink: LinkTextView

    override val layoutResId: Int = R.layout.fragment_setting_change_password
    override val screenName: String = "conf_app_password"

    override fun initView() {
        super.initView()
        // Both fields start empty whenever initView runs, before they are switched to password
        // input.
        vInputCurrentPasswordView.clearText()
        vInputNewPasswordView.clearText()
        vInputCurrentPasswordView.setPasswordInputType()
        vInputNewPasswordView.setPasswordInputType()
        // The switch shows or hides the text of both fields together, always with the same
        // state.
        vSwitchView.switchListener = object : SwitchListener {
            override fun onSwitch(isChecked: Boolean) {
                vInputCurrentPasswordView.setEditEnabled(isChecked)
                vInputNewPasswordView.setEditEnabled(isChecked)
            }
        }

        btDecide.setDebouncedClickListener { submitChangePassword() }
        tvUnderLink.setDebouncedClickListener { navigateHome() }
    }

    private fun navigateHome() {
        // Unlike the success path, which calls back(), this returns to the home destination.
        appActivityNavigator.backTo(R.id.homeFragment)
    }

    private fun submitChangePassword() {
        // The request is made only when both getPlainText results are non-null; a null in either
        // field sends the same tracking event instead. changePassword returns Unit, so the elvis
        // branch after it runs only for a null new password: for example, current "abc" with new
        // null reaches the first error event.
        vInputCurrentPasswordView.getPlainText()?.let { currentPassword ->
            vInputNewPasswordView.getPlainText()?.let { newPassword ->
                viewModel.changePassword(currentPassword, newPassword)
            } ?: run {
                sendTrackingAA("conf_app_password_errorpu")
            }
        } ?: run {
            sendTrackingAA("conf_app_password_errorpu")
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.changePassResult.observeNonNull(viewLifecycleOwner) {
            // A null authentication shows nothing; inside run, this is the Boolean, so the when
            // covers both remaining cases.
            it.authentication?.run {
                when (this) {
                    true -> {
                        showFlashMsg(R.string.title_flash_msg_change_password_success)
                        // After the success message, the screen pops itself off the back stack.
                        appActivityNavigator.back()
                    }

                    false -> {
                        DialogUtil.instance.showMessageById(
                            context,
                            R.string.desc_error_message_change_password
                        )
                    }
                }
            }
        }
    }
}
