/*
 * Runs the phone-and-password login screen: a click on the next button reads both inputs and, only
 * when both are present, hands them to LoginByPhoneViewModel.loginWithPhone, whose loginResult
 * then opens the login note screen. The typed phone is saved into the view model on pause and
 * written back into the input by the phone observer, so it is kept when the view is recreated.
 */
package com.torronor.majica.ui.main.login.byphone

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.extension.setTextNoteHtml
import com.torronor.majica.extension.textOrNull
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.ui.view.PasswordSettingView
import com.torronor.majica.ui.view.text.LinkTextView
import com.google.android.material.button.MaterialButton
import me.prilarel.common.livedata.observeNonNull

class LoginByPhoneFragment : BaseApiFragment<LoginByPhoneViewModel>() {
    override val screenName: String = "login_auth_mobile"

    override val layoutResId: Int = R.layout.fragment_login_by_phone

    /**
     * Tracking extra sent with this screen; the card type value comes from CardType.of with the
     * fixed key shown.
     */
    override fun getParamTracking(): Map<String, String> =
        mapOf(
            "card_type" to CardType.of("typeNew")
        )

    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote: TextView

    @BindView(R.id.tv_content_note)
    lateinit var vContentNote: TextView

    @BindView(R.id.input_phone)
    lateinit var vInputPhone: InputView

    @BindView(R.id.password_view)
    lateinit var vPassword: PasswordSettingView

    @BindView(R.id.tv_forgot_by_phone)
    lateinit var tvForgotByPhone: LinkTextView

    @BindView(R.id.btn_next)
    lateinit var btnNext: MaterialButton

    override fun initView() {
        super.initView()

        btnNext.setDebouncedClickListener { submit() }
        tvForgotByPhone.setDebouncedClickListener { openForgotPassword() }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Refills the input with the phone stored by onPause, so returning to the screen shows
        // what was typed before.
        viewModel.phone.observeNonNull(viewLifecycleOwner) {
            vInputPhone.setTextInput(it)
        }

        viewModel.noteMessage.observeNonNull(viewLifecycleOwner) {
            vTitleNote.text = it.title
            vContentNote.setTextNoteHtml(it)
        }

        // The triple holds note, phone and password in that order, as the view model builds it on
        // a successful call.
        viewModel.loginResult.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.openLoginNote(it.first, it.second, it.third, true)
        }
    }

    private fun submit() {
        hideKeyboard()

        val phone = vInputPhone.textOrNull()
        // The password is only read once a phone number is present
        val password = phone?.let { vPassword.passwordValue }

        // Missing input sends the same tracking name that the view model passes to callApi for API
        // errors, and makes no call.
        if (phone == null || password == null) {
            sendTrackingAA("login_auth_mobile_errorpu")
            return
        }

        viewModel.loginWithPhone(phone, password)
    }

    private fun openForgotPassword() {
        hideKeyboard()
        appActivityNavigator.navigateForgotPassword()
    }

    override fun onPause() {
        // Keeps the typed phone in the view model, which outlives the view, for the phone observer
        // to restore.
        viewModel.setPhone(vInputPhone.textValue)
        super.onPause()
    }
}
