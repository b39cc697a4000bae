/*
 * Asks for a birthday during login, sends it formatted to the view model, and navigates home once
 * the view model emits home data. Tracking events carry the card type read from the arguments. An
 * extra login event is sent only when the screen was opened with key_from equal to 2. The view
 * model's AppsFlyer payload is handed to setAppsFlyer as it arrives.
 */
package com.torronor.majica.ui.main.login.authbirth

import android.widget.Button
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.getInputText
import com.torronor.majica.extension.setAppsFlyer
import com.torronor.majica.extension.setOnDebouncedClickListener
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.PickDateView
import com.torronor.majica.util.DateUtils
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.extension.observe

class LoginAuthBirthFragment : BaseApiFragment<LoginAuthBirthViewModel>() {
    @BindView(R.id.view_birthday)
    lateinit var vBirthday: PickDateView
    @BindView(R.id.btn_next)
    lateinit var vNext: Button

    override val layoutResId = R.layout.fragment_login_auth_birth
    override val screenName = "login_auth_birth"

    override fun getParamTracking(): Map<String, String> {
        return mapOf(
            "card_type" to CardType.toRequestValue(getCardConfirmType())
        )
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.homeData.observe(viewLifecycleOwner) {
            // The triple holds home data, notice and uid in that order; when home loading fails
            // all three are null and navigation still takes place.
            appActivityNavigator.navigateToHome(it.first?.homeInformation, it.first?.homePopup, it.third, notice = it.second)
            getSourceFromArgs()?.let { source ->
                if(source == 2) {
                    sendTrackingAA("login", mapOf("card_type" to CardType.toRequestValue(getCardConfirmType())), true)
                    sendTrackingAlnovan("membercard.screen", listOf(PopinfoEventItem("card_type", CardType.toRequestValue(getCardConfirmType()))))
                }
            }
        }
        viewModel.appsFlyer2.observe(viewLifecycleOwner) { setAppsFlyer(it) }
    }

    override fun initView() {
        super.initView()
        vNext.setOnDebouncedClickListener {
            onNextClicked()
        }
    }

    private fun onNextClicked() {
        val birthday = vBirthday.getInputText()
        // With no birthday entered, only an error tracking event is sent and no request is made.
        if (birthday != null) {
            viewModel.authBirthday(DateUtils.formatBirthday(birthday))
        } else {
            sendTrackingAA("login_auth_birth_errorpu",
                mapOf("card_type" to CardType.toRequestValue(getCardConfirmType())))
        }
    }

    /**
     * Null when there are no arguments; a missing key reads as 0, which never matches the check
     * for 2.
     */
    private fun getSourceFromArgs() = arguments?.getInt("key_from")
    /**
     * Falls back to a fixed default type when the key is missing, and to an empty string when
     * there are no arguments at all.
     */
    private fun getCardConfirmType() = arguments?.getString("key_card_confirm_type", "typeMajica") ?: ""
}
