/*
 * Runs the auth-code entry step of the password-forgot flow, in a phone or a mail variant chosen
 * by a boolean argument, and hands the typed code to ForgotAuthCodeViewModel. initView wires the
 * confirm button to submitCode. bindViewModel hides the note views, then fills the note, the
 * description and navigation from the view model's LiveData. The same isByPhone flag picks the
 * screen name, the error message key, which contact LiveData is observed and what is passed on to
 * the reset screen.
 */
package com.torronor.majica.ui.main.forgot.authcode

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.google.android.material.button.MaterialButton
import me.prilarel.common.livedata.observeNonNull

class ForgotAuthCodeFragment : BaseApiFragment<ForgotAuthCodeViewModel>() {
    @BindView(R.id.tv_description)
    lateinit var vDescription: TextView

    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote: TextView

    @BindView(R.id.tv_content_note)
    lateinit var vNote: TextView

    @BindView(R.id.input_auth_code)
    lateinit var vAuthCode: InputView

    @BindView(R.id.bt_confirm)
    lateinit var btConfirm: MaterialButton

    override val layoutResId: Int
        get() = R.layout.fragment_forgot_auth_code

    override val screenName: String
        get() = if (isByPhone) "passforgot_mobile_auth_authcode_input" else "passforgot_email_auth_authcode_input"

    /**
     * If the arguments or the key are missing this falls back to false, so the screen then behaves
     * as the mail variant.
     */
    private val isByPhone
        get() = arguments?.getBoolean("key_is_by_phone") ?: false

    override fun initView() {
        super.initView()
        btConfirm.setDebouncedClick { submitCode() }
    }

    private fun submitCode() {
        // The elvis branch runs only when getPlainText yields null, because verifyCode returns
        // Unit. That path shows the input error message instead of sending a request.
        vAuthCode.getPlainText()
            ?.let { viewModel.verifyCode(it, isByPhone) }
            ?: showFlashMsg(if (isByPhone) "passforgot_mobile_auth_authcode_input_errorpu" else "passforgot_email_auth_authcode_input_errorpu")
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Both note views stay hidden until noteLiveData delivers a Note through the observer
        // below.
        vTitleNote.hide()
        vNote.hide()
        viewModel.noteLiveData.observeNonNull(viewLifecycleOwner) {
            vTitleNote.setText(it.title)
            vTitleNote.show()
            vNote.show()
            vNote.setTextHtml(it.description)
        }
        // Only the contact that matches the mode is observed, so the other contact's value never
        // reaches the description.
        if (isByPhone) viewModel.phoneLiveData.observeNonNull(viewLifecycleOwner) {
            vDescription.setText(getString(R.string.tv_confirm_code_forgot_desc_phone, it))
        }
        else viewModel.mailLiveData.observeNonNull(viewLifecycleOwner) {
            vDescription.setText(getString(R.string.tv_confirm_code_forgot_desc_mail, it))
        }
        viewModel.authResultLiveData.observeNonNull(viewLifecycleOwner) {
            // The note from the successful verification result is forwarded to the reset screen
            // together with the same mode flag.
            appActivityNavigator.openForgotPasswordReset(it.note, isByPhone)
        }
    }
}
