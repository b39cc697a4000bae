/*
 * Shows the step where the user picks how to verify their identity during registration, with one
 * choice for phone and one for email. When the view is set up, it sends a screen-tracking event
 * tagged with the card type. It then wires each option to open its verification flow. Both flows
 * get the registration parameters held by the view model.
 */
package com.torronor.majica.ui.main.register.selectmethodnocard

import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.onSafeClick
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.google.android.material.textview.MaterialTextView
import jp.iridge.popinfo.sdk.data.PopinfoEventItem

class SelectMethodNoCardFragment : BaseStepRegisterFragment<SelectMethodNoCardViewModel>() {

    override val layoutResId = R.layout.fragment_select_method_no_card_registration

    /**
     * The tracking screen name depends on isNewType(): the "mcl_" variant is used when it is true,
     * and the plain name otherwise.
     */
    override val screenName: String
        get() = if (isNewType()) {
            "mcl_reg_identifi_method_select"
        } else {
            "reg_identifi_method_select"
        }

    @BindView(R.id.tv_auth_by_phone) lateinit var tvAuthByPhone: MaterialTextView
    @BindView(R.id.tv_auth_by_email) lateinit var tvAuthByEmail: MaterialTextView

    override fun initView() {
        super.initView()
        // The card_type value comes from the register type in the view model's registerParams, so
        // this call needs registerParams to be set before initView runs.
        sendTrackingAlnovan(
            "onboarding.newsignup.appmajica.screen",
            listOf(
                PopinfoEventItem(
                    "card_type",
                    CardType.getCardType(viewModel.registerParams.registerType)),
            ),
        )
        tvAuthByPhone.onSafeClick {
            // Both options pass along the same registerParams object.
            appActivityNavigator.openPhoneAuth(registerParams = viewModel.registerParams)
        }
        tvAuthByEmail.onSafeClick {
            appActivityNavigator.openEmailAuth(viewModel.registerParams)
        }
    }

}
