/*
 * Handles the birthday-authentication step of registration. The user picks a date, and the
 * fragment parses it and asks the view model to authenticate. On success it opens the next step
 * with the view model's registerParams. Clicks are bound in initView after the base setup, and
 * bindViewModel observes the success signal and the accepted birthday. Tracking event names are
 * built from screenName.
 */
package com.torronor.majica.ui.main.register.authbirth

import android.widget.TextView

import butterknife.BindView

import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.getTextValue
import com.torronor.majica.extension.setOnSafeClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.ui.view.PickDateView
import com.torronor.majica.ui.view.text.LinkTextView
import com.torronor.majica.util.DateUtils
import com.google.android.material.button.MaterialButton
import me.prilarel.common.livedata.observeNonNull


class RegisterAuthBirthFragment : BaseStepRegisterFragment<RegisterAuthBirthViewModel>() {

    @BindView(R.id.view_birthday)
    lateinit var vBirthday: PickDateView

    @BindView(R.id.bt_next)
    lateinit var btNext: MaterialButton

    @BindView(R.id.tv_note_birthday)
    lateinit var vNoteBirthday: TextView

    @BindView(R.id.tv_donpen_club)
    lateinit var tvDonpenClub: LinkTextView

    override val layoutResId: Int = R.layout.fragment_register_auth_birthday
    /**
     * Used as the prefix of every tracking event sent from this fragment.
     */
    override val screenName: String = "reg_auth_birth"

    override fun initView() {
        super.initView()
        vNoteBirthday.setTextHtml(getString(R.string.desc_note_input_auth_birthday))
        btNext.setOnSafeClick {
            handleOnNextClicked()
        }
        tvDonpenClub.setOnSafeClick {
            openDonpenClub()
        }
    }

    private fun openDonpenClub() {
        appActivityNavigator.openUrl("http://club.example")
        // The event name is screenName written twice with an underscore, giving
        // "reg_auth_birth_reg_auth_birth".
        sendTrackingAA("${screenName}_$screenName")
    }

    private fun handleOnNextClicked() {
        // An empty picker makes getTextValue return null; then no request is sent and only the
        // "reg_auth_birth_errorpu" tracking event goes out.
        vBirthday.getTextValue()?.let {
            viewModel.authenticateBirthday(DateUtils.DateFormatter.parse(it))
        } ?: run {
            sendTrackingAA("${screenName}_errorpu")
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Fires once for each successful authentication; registerParams already holds the returned
        // member info by then.
        viewModel.authSuccessLiveData.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.openNextStep(viewModel.registerParams)
        }
        // The view model stores the birthday only after a successful authentication, so this
        // refills the picker with the accepted date when the view is observed again.
        viewModel.birthdayValueLiveData.observeNonNull(viewLifecycleOwner) {
            vBirthday.setDate(it)
        }
    }

    /**
     * With a registerType set, tracking gets one "card_type" entry; with null, no extra parameters
     * are sent.
     */
    override fun getParamTracking(): Map<String, String> =
        if (viewModel.registerParams.registerType != null) mapOf(
            "card_type" to CardType.trackingValueOf(viewModel.registerParams.registerType)
        ) else emptyMap()
}
