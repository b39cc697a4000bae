/*
 * Runs the email-and-password login screen. Tapping Next checks both inputs and hands them to the
 * view model, which makes the login call. The fragment watches three view-model streams: one
 * refills the email field, one fills the note texts, and one opens the next controller after a
 * successful login. The email text is handed back to the view model in onPause, so it survives the
 * view being rebuilt.
 */
package com.torronor.majica.ui.main.login.bymail

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setOnSafeClick
import com.torronor.majica.extension.setTextNoteHtml
import com.torronor.majica.extension.textOrNull
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.ui.view.PasswordSettingView
import com.torronor.majica.ui.view.text.LinkTextView
import com.google.android.material.button.MaterialButton
import me.prilarel.common.livedata.observeNonNull

class LoginByMailFragment : BaseApiFragment<LoginByMailViewModel>() {
    override val layoutResId: Int = R.layout.fragment_login_by_mail

    override val screenName: String = "login_auth_email"

    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote: TextView

    @BindView(R.id.tv_content_note)
    lateinit var vContentNote: TextView

    @BindView(R.id.input_email)
    lateinit var vInputEmail: InputView

    @BindView(R.id.view_password)
    lateinit var vPassword: PasswordSettingView

    @BindView(R.id.tv_forgot_by_email)
    lateinit var tvForgotByEmail: LinkTextView

    @BindView(R.id.bt_next)
    lateinit var btNext: MaterialButton

    override fun initView() {
        super.initView()
        vInputEmail.clearImeOptions()
        btNext.setOnSafeClick { onNextClick() }
        tvForgotByEmail.setOnSafeClick { onForgotPasswordClick() }
    }

    override fun getParamTracking(): Map<String, String> {
        return mapOf("card_type" to CardType.NEW.getTrackingName("typeNew"))
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The stream named phone holds whatever was saved from the email field in onPause, so
        // observing it again after the view is rebuilt puts that text back in the input.
        viewModel.phone.observeNonNull(viewLifecycleOwner) {
            vInputEmail.setTextInput(it)
        }
        viewModel.noteMessage.observeNonNull(viewLifecycleOwner) {
            vTitleNote.text = it.title
            vContentNote.setTextNoteHtml(it)
        }
        viewModel.result.observeNonNull(viewLifecycleOwner) {
            // The triple carries the returned note and the email and password that were submitted.
            appActivityNavigator.openController(it.first, it.second, it.third, false)
        }
    }

    private fun onForgotPasswordClick() {
        hideKeyboard()
        appActivityNavigator.navigateForgotByMailController()
    }

    private fun onNextClick() {
        hideKeyboard()
        // The login call is made only when both the email and the password are non-null. If either
        // is missing, the same error tracking event is sent and nothing is called.
        vInputEmail.textOrNull()?.let { email ->
            vPassword.getPasswordOrNull()?.let { password ->
                viewModel.loginWithEmail(email, password)
            } ?: run {
                sendTrackingAA("login_auth_email_errorpu")
            }
        } ?: run {
            sendTrackingAA("login_auth_email_errorpu")
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the current email text into the view model so the phone stream can restore it on
        // the next bindViewModel.
        viewModel.setPhone(vInputEmail.getTextValue())
    }
}
