/*
 * Collects an authentication code typed by the user and passes it to LoginAuthCodeViewModel,
 * together with the phone number or mail address taken from the fragment arguments. The arguments
 * "key_note", "key_phone" and "key_is_by_phone" decide the note text, the description wording, the
 * screen name and which auth call the view model makes. initView fills the views and wires the
 * button to submitAuthCode. bindViewModel waits for the view model's home data, then navigates
 * home and sends the login tracking events.
 */
package com.torronor.majica.ui.main.login.authcode

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setAppsFlyer
import com.torronor.majica.extension.setOnSingleClickListener
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.google.android.material.button.MaterialButton
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.domain.pojo.Note
import me.prilarel.common.livedata.observeNonNull

class LoginAuthCodeFragment : BaseApiFragment<LoginAuthCodeViewModel>() {

    @BindView(R.id.input_auth_code)
    lateinit var vAuthCode: InputView

    @BindView(R.id.tv_description)
    lateinit var vDescription: TextView

    @BindView(R.id.bt_authentication)
    lateinit var btAuthentication: MaterialButton

    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote: TextView

    @BindView(R.id.tv_content_note)
    lateinit var vContentNote: TextView

    private val layoutResIdValue = R.layout.fragment_login_auth_code

    override fun bindViewModel() {
        super.bindViewModel()

        // This fires only after the code check, the password submission and the home fetch have
        // all run in order. A failed home fetch posts an all-null triple, so navigateToHome can
        // receive null home information, popup, notice and uid.
        viewModel.homeDataLiveData.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.navigateToHome(it.first?.homeInformation, it.first?.homePopup, it.third, notice = it.second)
            sendTrackingAA("login", mapOf("card_type" to CardType.fromKey("typeNew")), true)
            sendTrackingAlnovan("membercard.screen", mutableListOf(PopinfoEventItem("card_type", CardType.fromKey("typeNew"))))
        }

        // The view model posts here only when the password response carries an AppsFlyer object.
        viewModel.appsFlyerLiveData.observeNonNull(viewLifecycleOwner) {
            setAppsFlyer(it)
        }
    }

    private val noteArgument: Note? get() = arguments?.getParcelable("key_note")

    /**
     * Because of the "" default, this is null only when the fragment has no arguments at all, not
     * when just the key is missing.
     */
    private val phoneArgument: String? get() = arguments?.getString("key_phone", "")

    /**
     * A missing flag counts as mail mode, which also selects the email screen name, description
     * and error tag.
     */
    private fun isByPhone(): Boolean = arguments?.getBoolean("key_is_by_phone") ?: false

    override val layoutResId: Int get() = layoutResIdValue

    override val screenName: String get() = if (isByPhone()) "login_mobile_authcode_input" else "login_email_authcode_input"

    override fun getParamTracking(): Map<String, String> = mapOf("card_type" to CardType.fromKey("typeNew"))

    override fun initView() {
        super.initView()

        noteArgument?.let { item ->
            vTitleNote.text = item.title
            vContentNote.setTextHtml(item.description)
        }

        // The same argument fills both strings, since it holds the address for whichever mode is
        // active.
        vDescription.text = if (isByPhone()) {
            getString(R.string.desc_confirm_code_phone, phoneArgument)
        } else {
            getString(R.string.desc_confirm_code_email, phoneArgument)
        }

        btAuthentication.setOnSingleClickListener {
            submitAuthCode()
        }
    }

    private fun submitAuthCode() {
        hideKeyboard()
        val code = vAuthCode.getPlainText()
        val phoneOrMail = phoneArgument

        // When either value is null, only an error tracking event is sent under the mode's error
        // tag, and no request is made.
        if (code == null || phoneOrMail == null) {
            sendTrackingAA(if (isByPhone()) "login_mobile_authcode_input_errorpu" else "login_email_authcode_input_errorpu")
            return
        }

        viewModel.submitAuthCode(code, phoneOrMail, isByPhone())
    }
}
