/*
 * Collects an email and password, asks the view model to check them, and on success opens the auth
 * code step for mail. The text typed in the email field is stored in the view model on pause and
 * written back through emailInputData, so it survives the view being rebuilt. Opening the screen
 * logs a Popinfo event with the card type.
 */
package com.torronor.majica.ui.main.register.bymail

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.textValueOrNull
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.ui.view.PasswordSettingView
import com.torronor.majica.util.BlockTextFormatter
import com.google.android.material.button.MaterialButton
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.livedata.observeNonNull

class RegisterByMailFragment : BaseStepRegisterFragment<RegisterByMailViewModel>() {
    @BindView(R.id.tv_content_note)
    lateinit var vContentNote: TextView

    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote: TextView

    @BindView(R.id.input_email)
    lateinit var vInputEmail: InputView

    @BindView(R.id.view_password)
    lateinit var vPassword: PasswordSettingView

    @BindView(R.id.bt_send)
    lateinit var btSend: MaterialButton

    override val layoutResId: Int = R.layout.fragment_register_by_mail

    /**
     * Stops with an error event when either value is missing, so the view model is only called
     * with both.
     */
    private fun submitEmail() {
        val email = vInputEmail.textValueOrNull
        // the password is only read once an email was entered
        val password = email?.let { vPassword.password }
        if (email == null || password == null) {
            sendTrackingAA(if (isNewType()) "mcl_reg_identifi_email_input_errorpu" else "reg_identifi_email_input_errorpu")
            return
        }
        viewModel.submitNewEmail(email, password)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.submitEventData.observeNonNull(viewLifecycleOwner) {
            // The event carries the note from the response and the params copy with email and
            // password. Both go to the auth code step.
            appActivityNavigator.openRegisterAuthCode(it.first, it.second, false)
        }
        // emailInputData keeps its last value, so a rebuilt view receives the email saved in
        // onPause and refills the field.
        viewModel.emailInputData.observeNonNull(viewLifecycleOwner) {
            vInputEmail.setTextInput(it)
        }
    }

    override val screenName: String get() {
        return if (isNewType()) "mcl_reg_identifi_email_input" else "reg_identifi_email_input"
    }

    @Suppress("Deprecation")
    override fun initView() {
        super.initView()
        vInputEmail.clearImeOptions()
        (if (isNewType()) viewModel.getMclEmailInputMessage() else viewModel.getEmailInputMessage())?.let {
            vTitleNote.text = it.title
            vContentNote.setTextHtml(
                html = BlockTextFormatter.format(
                    requireContext(),
                    it
                )
            )
        }
        btSend.setDebouncedClick(onClickListener = {
            submitEmail()
        })
        // Sent on every initView, so each time the view is rebuilt a new screen event goes out.
        sendTrackingAlnovan(
            "onboarding.newsignup.appmajica.mail.screen",
            listOf(
                PopinfoEventItem(
                    "card_type",
                    CardType.EMAIL.toValue(viewModel.registerParams.registerType)
                )
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // The raw text, empty or not, is saved so it can be restored later.
        viewModel.setEmailInput(vInputEmail.textValue)
    }
}
