/*
 * Lets the user enter a confirmation code for one of four phone or email register and update
 * screens, chosen by the "disp_screen" argument. The same code picks the toolbar title,
 * description, tracking screen name, error tracking name and success flash message. Pressing send
 * hides the keyboard and hands the entered text, phone and screen code to
 * viewModel.verifyAuthCode. bindViewModel observes the success event, which shows the matching
 * flash message and then goes back to the menu settings.
 */
package com.torronor.majica.ui.main.home.menu.member.authcode

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.DispScreenAuth
import com.torronor.majica.R
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.setThrottledClickListener
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.pojo.Note
import me.prilarel.common.livedata.observeNonNull

class SettingAuthCodeFragment : BaseApiFragment<SettingAuthCodeViewModel>() {

    @BindView(R.id.tv_description)
    lateinit var vDescription: TextView

    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote: TextView

    @BindView(R.id.tv_content_note)
    lateinit var vContentNote: TextView

    @BindView(R.id.input_auth_code)
    lateinit var vAuthCode: InputView

    @BindView(R.id.bt_send)
    lateinit var btSend: MaterialButton

    private val layoutResIdValue = R.layout.fragment_menu_setting_auth_code

    // Screen the code is confirmed for; TYPE_NONE when the argument is missing
    private val dispScreen: Int? get() = arguments?.getInt("disp_screen", DispScreenAuth.TYPE_NONE.typeCode)

    /**
     * Read from the arguments on every access, like the other argument getters here; nothing is
     * cached.
     */
    private val note: Note? get() = arguments?.getParcelable("key_note")

    /**
     * Falls back to an empty string only when the key is missing, and is null when there are no
     * arguments. The email branches below also format this value into their description.
     */
    private val phone: String? get() = arguments?.getString("key_phone", "")

    override fun bindViewModel() {
        super.bindViewModel()
        // Tied to viewLifecycleOwner, so events are only handled while the fragment's view exists.
        viewModel.successEvent().observeNonNull(viewLifecycleOwner) {
            when (dispScreen) {
                DispScreenAuth.REGISTER_PHONE.typeCode -> {
                    showFlashMsg(R.string.title_flash_msg_register_phone_success)
                }
                DispScreenAuth.UPDATE_PHONE.typeCode -> {
                    showFlashMsg(R.string.title_flash_msg_update_phone_success)
                }
                DispScreenAuth.REGISTER_EMAIL.typeCode -> {
                    showFlashMsg(R.string.title_flash_msg_register_mail_success)
                }
                DispScreenAuth.UPDATE_MAIL.typeCode -> {
                    showFlashMsg(R.string.title_flash_msg_update_mail_success)
                }
            }
            // Runs on every success, even for a screen code that matched none of the branches
            // above and showed no flash message.
            appActivityNavigator.goToMenuSetting()
        }
    }

    override val layoutResId: Int get() {
        return layoutResIdValue
    }

    override val screenName: String get() {
        // TYPE_NONE and any other code get an empty screen name.
        return when (dispScreen) {
            DispScreenAuth.REGISTER_PHONE.typeCode -> "ivric_mobile_reg_authcode_input"
            DispScreenAuth.UPDATE_PHONE.typeCode -> "ivric_mobile_authcode_input"
            DispScreenAuth.REGISTER_EMAIL.typeCode -> "ivric_email_reg_authcode_input"
            DispScreenAuth.UPDATE_MAIL.typeCode -> "ivric_email_authcode_input"
            else -> ""
        }
    }

    override fun initView() {
        super.initView()
        // A code outside these four cases leaves the toolbar title and description as they are in
        // the layout.
        when (dispScreen) {
            DispScreenAuth.REGISTER_PHONE.typeCode -> {
                vToolbar?.setTitle(getString(R.string.title_reg_auth_phone_confirm_password))
                vDescription.text = getString(R.string.desc_confirm_code_phone, phone)
            }
            DispScreenAuth.UPDATE_PHONE.typeCode -> {
                vToolbar?.setTitle(getString(R.string.title_upd_auth_phone_confirm_password))
                vDescription.text = getString(R.string.desc_confirm_code_phone, phone)
            }
            DispScreenAuth.REGISTER_EMAIL.typeCode -> {
                vToolbar?.setTitle(getString(R.string.title_reg_auth_email_confirm_password))
                // The email description is filled from phone, the same argument the phone branches
                // use.
                vDescription.text = getString(R.string.desc_confirm_code_setting_mail, phone)
            }
            DispScreenAuth.UPDATE_MAIL.typeCode -> {
                vToolbar?.setTitle(getString(R.string.title_upd_auth_email_confirm_password))
                vDescription.text = getString(R.string.desc_confirm_code_setting_mail, phone)
            }
        }
        // The note is optional. Without it, the note title and content views keep their layout
        // text.
        note?.let {
            vTitleNote.text = it.title
            vContentNote.setTextHtml(it.description)
        }
        btSend.setThrottledClickListener {
            hideKeyboard()
            submitAuthCode()
        }
    }

    private fun submitAuthCode() {
        // A null from getPlainText skips the request and only sends the error tracking below. No
        // message is shown here.
        vAuthCode.getPlainText()?.let {

            // phone and dispScreen are passed as they are, so either can be null when the
            // arguments are missing.
            viewModel.verifyAuthCode(it, phone, dispScreen)
        } ?: run {
            // A screen code outside the four cases sends no tracking event at all.
            when (dispScreen) {
                DispScreenAuth.REGISTER_PHONE.typeCode ->
                    sendTrackingAA("ivric_mobile_reg_authcode_input_errorpu")
                DispScreenAuth.UPDATE_PHONE.typeCode ->
                    sendTrackingAA("ivric_mobile_authcode_input_errorpu")
                DispScreenAuth.REGISTER_EMAIL.typeCode ->
                    sendTrackingAA("ivric_email_reg_authcode_input_errorpu")
                DispScreenAuth.UPDATE_MAIL.typeCode ->
                    sendTrackingAA("ivric_email_authcode_input_errorpu")
            }
        }
    }
}
