/*
 * Runs the step where the user types the code sent to their phone or mail. The button checks the
 * code locally and either logs an error event or passes the code to the view model. When the view
 * model's one-shot signal fires, the next step opens with the shared register params. The fragment
 * arguments decide the phone or mail wording and tracking names, and the note shown above the
 * field.
 */
package com.torronor.majica.ui.main.register.authcode

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.util.DialogUtil
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.pojo.Note
import me.prilarel.common.livedata.observeNonNull

class RegisterAuthCodeFragment : BaseStepRegisterFragment<RegisterAuthCodeViewModel>() {
    @BindView(R.id.tv_content_note)
    lateinit var vContentNote: TextView

    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote: TextView

    @BindView(R.id.input_auth_code)
    lateinit var vAuthCode: InputView

    @BindView(R.id.tv_description)
    lateinit var vDescription: TextView

    @BindView(R.id.btn_next)
    lateinit var btnNext: MaterialButton

    override val layoutResId: Int = R.layout.fragment_register_auth_code

    /**
     * Null when there are no arguments or nothing is stored under the key; the title and content
     * then get null.
     */
    private fun getNote(): Note? {
        return arguments?.getParcelable("key_note")
    }

    /**
     * Missing arguments or a missing key give false, so the screen falls back to the mail wording
     * and mail tracking names.
     */
    private fun isByPhone(): Boolean {
        return arguments?.getBoolean("key_is_by_phone") ?: false
    }

    /**
     * The keyboard is hidden first, so an error dialog from validation or the request is not
     * covered by it.
     */
    private fun submitAuthCode() {
        hideKeyboard()
        if (!validateAuthCode()) {
            // The event name comes from a four-way choice: phone or mail, times new or old type.
            // The view model uses the same names for request errors.
            sendTrackingAA(
                if (isByPhone()) {
                    if (isNewType()) "mcl_reg_identifi_mobile_authcode_input_errorpu" else "reg_identifi_mobile_authcode_input_errorpu"
                } else {
                    if (isNewType()) "mcl_reg_identifi_email_authcode_input_errorpu" else "reg_identifi_email_authcode_input_errorpu"
                }
            )
            return
        }
        viewModel.submitCode(vAuthCode.textValue, isByPhone())
    }

    /**
     * Focus moves to the field before any dialog. The blank check runs before the length check:
     * six spaces count as blank and give the empty message; "12345" gives the length message;
     * "123456" passes. The content of the code is not checked.
     */
    private fun validateAuthCode(): Boolean {
        vAuthCode.requestFocus()
        val code = vAuthCode.textValue
        if (code.isBlank()) {
            DialogUtil.showMessageById(context, R.string.error_confirm_code_empty)
            return false
        } else if (code.length < 6) {
            // the code needs at least 6 characters
            DialogUtil.showMessageById(context, R.string.error_confirm_code_enough_length)
            return false
        }
        return true
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // signalData is a single-shot event observed with the view's lifecycle, so each successful
        // request navigates once and is not replayed when the view is recreated.
        viewModel.signalData.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.openNextRegisterStep(viewModel.registerParams)
        }
    }

    /**
     * Same four-way choice as the error events, without the error suffix.
     */
    override val screenName: String get() {
        return if (isByPhone()) {
            if (isNewType()) "mcl_reg_identifi_mobile_authcode_input" else "reg_identifi_mobile_authcode_input"
        } else {
            if (isNewType()) "mcl_reg_identifi_email_authcode_input" else "reg_identifi_email_authcode_input"
        }
    }

    override fun initView() {
        super.initView()
        // The note is read from the arguments on each call, once for the title and once for the
        // HTML content.
        vTitleNote.text = getNote()?.title
        vContentNote.setTextHtml(getNote()?.description)
        // The description puts the phone number or the email address from the shared register
        // params into the matching string.
        if (isByPhone()) {
            vDescription.text = getString(
                R.string.desc_confirm_code_phone,
                viewModel.registerParams.loginTel
            )
        } else {
            vDescription.text = getString(
                R.string.desc_confirm_code_email,
                viewModel.registerParams.email
            )
        }
        // Clicks are debounced, so a fast double tap does not start two submissions.
        btnNext.setDebouncedClick(onClickListener = { submitAuthCode() })
    }
}
