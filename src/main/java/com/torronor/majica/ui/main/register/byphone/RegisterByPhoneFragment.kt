/*
 * Collects a phone number and password for one registration step and passes them to the view
 * model, which checks them with the server. initView uses isNewType to pick one of two note
 * messages, wires the send button and sends a tracking event with the card type. submitPhoneNumber
 * either submits both values or records an error screen. bindViewModel opens the register-note
 * screen when the view model reports success, and writes the submitted number back into the input.
 */
package com.torronor.majica.ui.main.register.byphone

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.throttleClick
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.ui.view.PasswordSettingView
import com.torronor.majica.util.HtmlUtils.BlockTextFormatter
import com.google.android.material.button.MaterialButton
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.livedata.observeNonNull

class RegisterByPhoneFragment : BaseStepRegisterFragment<RegisterByPhoneViewModel>() {

    @BindView(R.id.input_phone)
    lateinit var vInputPhoneView : InputView

    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote : TextView

    @BindView(R.id.tv_content_note)
    lateinit var vContentNote : TextView

    @BindView(R.id.view_password)
    lateinit var vPasswordView : PasswordSettingView

    @BindView(R.id.bt_send)
    lateinit var btSend : MaterialButton

    /**
     * isNewType also picks the note message in initView and the error screen name in
     * submitPhoneNumber, so the three choices stay in step.
     */
    override val screenName: String get() {
        return if (isNewType()) "mcl_reg_identifi_mobile_input" else "reg_identifi_mobile_input"
    }

    override val layoutResId get() = R.layout.fragment_register_by_phone

    override fun initView() {
        super.initView()

        (if (isNewType()) viewModel.mclNoteMessage else viewModel.noteMessage)
            ?.let { messageNote ->
                vTitleNote.text = messageNote.title
                // This only runs when the chosen note message is non-null; otherwise both note
                // views keep what the layout gives them.
                vContentNote.setTextHtml(BlockTextFormatter.formatNoteMessage(requireContext(), messageNote))
            }

        btSend.throttleClick {
            submitPhoneNumber()
        }
        sendTrackingAlnovan(
            "onboarding.newsignup.appmajica.phone.screen",
            listOf(
                PopinfoEventItem(
                    "card_type",
                    CardType.getCardType(viewModel.registerParams.registerType)
                )
            )
        )
    }

    /**
     * Submits only when the phone input and the password view both return non-null values; if
     * either is null, the error screen is recorded and no request is made.
     */
    private fun submitPhoneNumber() {
        val phoneNumber = vInputPhoneView.getPlainText()
        // The password is only read once a phone number is present
        val password = phoneNumber?.let { vPasswordView.getValidPassword() }
        if (phoneNumber != null && password != null) {
            viewModel.submitNewPhoneNumber(phoneNumber, password)
        } else {
            sendTrackingAA(if (isNewType()) "mcl_reg_identifi_mobile_input_errorpu" else "reg_identifi_mobile_input_errorpu")
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The event pairs the note returned by the server with the register params that now carry
        // the password and phone number.
        viewModel.submitLiveData.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.openRegisterNote(
                it.first,
                it.second,
                true
            )
        }
        // The view model stores the number before its request starts, so the input is refilled
        // with the last submitted value whenever this LiveData delivers it again, for example to a
        // recreated view.
        viewModel.phoneNumberLiveData.observeNonNull(viewLifecycleOwner) {
            vInputPhoneView.setTextInput(it)
        }
    }
}
