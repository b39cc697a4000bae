/*
 * Asks the member to confirm their password, either typed or replaced by a biometric prompt,
 * before a protected action, and then routes on to that action. The arguments bundle chooses the
 * flow. A confirm-pass type and a display-screen code select the toolbar title, the analytics
 * names, which view-model call verifies the member and where a success leads. Results come back
 * through three observed view-model streams: password confirmation, member verification and
 * balance charge. The two UCS types depend on pcode, which is set only when screenName is read, so
 * screenName must be read before a verify call carries a value other than empty.
 */
package com.torronor.majica.ui.main.home.confirmpass

import android.os.Build
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import com.torronor.majica.DispScreenAuth
import com.torronor.majica.R
import com.torronor.majica.constant.ConfirmPassMessage
import com.torronor.majica.constant.ConfirmPassType
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setThrottledClickListener
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.PasswordSettingView
import com.torronor.majica.ui.view.text.LinkTextView
import com.torronor.majica.util.DialogUtil
import com.google.android.material.button.MaterialButton
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.domain.pojo.BalanceCharge
import me.prilarel.domain.pojo.ConfirmPassResult
import me.prilarel.common.livedata.observeNonNull

class ConfirmPassFragment : BaseApiFragment<ConfirmPassViewModel>() {

    /**
     * Stays empty unless screenName has been read for one of the two UCS types. Both verifyMember
     * calls pass whatever it holds at that moment.
     */
    private var pcode = ""
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Starts true and is set false by either biometric callback. Because it is a fragment field
     * rather than view state, any later authenticateWithBiometric call on the same instance, such
     * as when the view is rebuilt, skips the prompt.
     */
    private var biometricPending = true
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments. A missing amount reads as 0, not null.
     */
    private val chargeAmount: Int?
        get() = arguments?.getInt("key_charge_amount")
    /**
     * Falls back to TYPE_NONE's code when the key is missing, and is null only without arguments.
     * Every when over it sends unknown codes to its else branch.
     */
    private val dispScreen: Int?
        get() = arguments?.getInt("disp_screen", DispScreenAuth.TYPE_NONE.typeCode)
    /**
     * A value of 0 means no origin screen was given. The under-link then navigates to this
     * fragment's own destination id instead.
     */
    private val fromScreen: Int
        get() = arguments?.getInt("key_from", 0) ?: 0
    private val navPcode: String?
        get() = arguments?.getString("key_nav_pcode")
    private val confirmPassType: ConfirmPassType?
        get() = arguments?.getSerializable("key_confirm_pass_type") as? ConfirmPassType

    @BindView(R.id.btn_confirm)
    lateinit var btnConfirm: MaterialButton

    @BindView(R.id.tv_under_link)
    lateinit var tvUnderLink: LinkTextView

    @BindView(R.id.view_password)
    lateinit var vPasswordView: PasswordSettingView

    override val layoutResId: Int get() = R.layout.fragment_confirm_password

    /**
     * Besides returning the analytics name, this getter sets pcode for the two UCS types. Any type
     * not listed, or a null type, yields an empty name.
     */
    override val screenName: String get() = when (confirmPassType) {
        ConfirmPassType.UCSMDC_INTEGRA_PASSWORD_AUTH -> {
            pcode = PCODE_MDC_INTEGRATE
            "ucsmdc_integra_password_auth"
        }
        ConfirmPassType.UCSMDC_INFOLINKAGE_PASSWORD_AUTH -> {
            pcode = PCODE_MDC_ENTRY
            "ucsmdc_infolinkage_password_auth"
        }
        ConfirmPassType.UCSCLCARDINFO_DISPLAY -> "ucsclcardinfo_auth_password"
        ConfirmPassType.CONF_USER_REGIST -> "conf_user_regist_auth_password"
        ConfirmPassType.HOME -> "simplecharge_password_auth"
        // A display code matching none of the three listed screens, TYPE_NONE included, is
        // reported as mobile registration.
        ConfirmPassType.CONF_AUTHEN_UPDATE -> when (dispScreen) {
            DispScreenAuth.UPDATE_PHONE.typeCode -> "ivric_mobile_auth_password"
            DispScreenAuth.REGISTER_EMAIL.typeCode -> "ivric_email_reg_auth_password"
            DispScreenAuth.UPDATE_MAIL.typeCode -> "ivric_email_auth_password"
            else -> "ivric_mobile_reg_auth_password"
        }
        else -> ""
    }

    override fun initView() {
        super.initView()
        vToolbar?.setTitle(getString(
            when (confirmPassType) {
                ConfirmPassType.UCSMDC_INTEGRA_PASSWORD_AUTH -> R.string.title_ucs_integration_confirm_password
                ConfirmPassType.UCSMDC_INFOLINKAGE_PASSWORD_AUTH -> R.string.title_ucs_confirm_password
                ConfirmPassType.UCSCLCARDINFO_DISPLAY -> R.string.confirm_pass_card_title
                ConfirmPassType.CONF_AUTHEN_UPDATE -> when (dispScreen) {
                    DispScreenAuth.UPDATE_PHONE.typeCode -> R.string.title_upd_auth_phone_confirm_password
                    DispScreenAuth.REGISTER_EMAIL.typeCode -> R.string.title_reg_auth_email_confirm_password
                    DispScreenAuth.UPDATE_MAIL.typeCode -> R.string.title_upd_auth_email_confirm_password
                    else -> R.string.title_reg_auth_phone_confirm_password
                }
                ConfirmPassType.HOME -> R.string.title_confirm_pass
                else -> R.string.title_fragment_change_register_info
            }
        ))
        // The prompt is requested only when the view model reports a value of 1.
        // authenticateWithBiometric then applies its own version, pending and type checks.
        if (viewModel.getSettingMethodAuth2() == 1) {
            authenticateWithBiometric()
        }
        vPasswordView.requestFocus()
        tvUnderLink.setThrottledClickListener {
            // Example: fromScreen 0 navigates to R.id.confirmPassFragment, while any other value
            // is used directly as the destination id.
            if (fromScreen == 0) {
                appActivityNavigator.navigateTo(R.id.confirmPassFragment)
            } else {
                appActivityNavigator.navigateTo(fromScreen)
            }
        }
        btnConfirm.setThrottledClickListener {
            hideKeyboard()
            // A null password skips the server call and records only the type's analytics message.
            // When the type is also null, nothing happens at all.
            vPasswordView.getPassword()?.let {
                // The two UCS types verify membership with pcode and navPcode. Every other type,
                // including null, goes through sendPassToConfirm with the raw dispScreen.
                when (confirmPassType) {
                    ConfirmPassType.UCSMDC_INTEGRA_PASSWORD_AUTH,
                    ConfirmPassType.UCSMDC_INFOLINKAGE_PASSWORD_AUTH -> viewModel.verifyMember(
                        pcode,
                        it,
                        navPcode
                    )
                    else -> viewModel.sendPassToConfirm(it, confirmPassType, dispScreen)
                }
            } ?: run {
                confirmPassType?.let {
                    showMessage(
                        viewModel.getConfirmPassMessage(
                            it,
                            dispScreen
                        )
                    )
                }
            }
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.confirmPassResultData.observeNonNull(viewLifecycleOwner) {
            // The pair carries the server result first and the entered password second. Anything
            // other than authentication == true is handled as a failure.
            if (it.first?.authentication == true) {
                processOnPasswordConfirmed(it.first, it.second)
            } else {
                // The dialog and the analytics event are separate effects. The event name comes
                // from ConfirmPassMessage for the same type and display code.
                DialogUtil.showMessageById(
                    context,
                    R.string.error_valid_login_not_match_length_password
                )
                showMessage(ConfirmPassMessage.errorMessageFor(confirmPassType, dispScreen))
            }
        }
        viewModel.memberAuthData.observeNonNull(viewLifecycleOwner) {
            if (it.authentication == true) {
                // A null or empty pathOrLink falls back to navigating by screen. That is why the
                // !! below only runs after the emptiness check.
                if (it.pathOrLink.isNullOrEmpty()) {
                    appActivityNavigator.navigateToScreen(it.screen)
                } else {
                    appActivityNavigator.navigatePathOrLink(it.pathOrLink!!)
                }
                sendTrackingAA(
                    "externalTap_UCS",
                    mapOf(Pair("campaign_info", "ucsmdc_infolinkage_password_auth")),
                    true
                )
                // Sends the same event name twice, once under a campaign_info key and once under a
                // stars_campaign_info key. Both carry the same value.
                sendTrackingAlnovan(
                    "membercard.charge.apply.apply.yes.authn",
                    listOf(
                        PopinfoEventItem(
                            "campaign_info",
                            "ucsmdc_infolinkage_password_auth"
                        )
                    )
                )
                sendTrackingAlnovan(
                    "membercard.charge.apply.apply.yes.authn",
                    listOf(
                        PopinfoEventItem(
                            "stars_campaign_info",
                            "ucsmdc_infolinkage_password_auth"
                        )
                    )
                )
            } else {
                DialogUtil.showMessageById(
                    context,
                    R.string.error_valid_login_not_match_length_password
                )
            }
        }
        viewModel.balanceCharge.observeNonNull(viewLifecycleOwner) {
            // This stream only gets values after chargeChange is called for the HOME type. A null
            // content produces no navigation.
            it.peekContent()?.let { charge ->
                handleSuccessBalanceCharge(charge)
            }
        }
    }

    /**
     * Passes the charge result back to home and returns to the home screen.
     *
     * @param data [BalanceCharge]
     */
    private fun handleSuccessBalanceCharge(data: BalanceCharge) {
        // The requestKey and bundle key must match what the home screen listens for, or the charge
        // result is lost.
        setFragmentResult(
            "result_confirm_pass_to_home", bundleOf(
                "key_charge_charge_change_home" to data
            )
        )
        // Passing false as inclusive keeps the home destination on the stack. The stack is popped
        // back to home rather than past it.
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    // region whenPasswordConfirmed
    private fun processOnPasswordConfirmed(result: ConfirmPassResult?, password: String?) {
        // The result's member info supplies the current phone or email to the update screens.
        when (confirmPassType) {
            ConfirmPassType.UCSCLCARDINFO_DISPLAY -> {
                appActivityNavigator.openCardInfo()
            }
            ConfirmPassType.CONF_AUTHEN_UPDATE -> {
                // A display code matching none of the four listed screens, TYPE_NONE included,
                // leads to no navigation after a successful confirmation.
                when (dispScreen) {
                    DispScreenAuth.UPDATE_PHONE.typeCode,
                    DispScreenAuth.REGISTER_PHONE.typeCode -> {
                        appActivityNavigator.navigateToPhoneUpdate(
                            dispScreen,
                            result?.memberInfo?.loginTel,
                            result?.note
                        )
                    }
                    DispScreenAuth.UPDATE_MAIL.typeCode,
                    DispScreenAuth.REGISTER_EMAIL.typeCode -> {
                        appActivityNavigator.navigateEmailUpdate(
                            dispScreen,
                            result?.memberInfo?.email,
                            result?.note
                        )
                    }
                }
            }
            ConfirmPassType.HOME -> {
                // No navigation happens here. The charge result arrives through balanceCharge and
                // is handled by handleSuccessBalanceCharge.
                chargeAmount?.let { viewModel.chargeChange(it) }
            }
            else -> {
                // Covers CONF_USER_REGIST, both UCS types and a null type. The entered password
                // (null after biometrics) goes along with the result.
                appActivityNavigator.navigateConfirmResult(password, result)
            }
        }
    }

    override fun onDestroyView() {
        // Any prompt still showing is cancelled before the view is torn down.
        biometricPrompt?.cancelAuthentication()
        super.onDestroyView()
    }

    private fun authenticateWithBiometric() {
        // HOME is the one named type left out, so the simple-charge flow always requires a typed
        // password. Devices below API 23 never see the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            biometricPending &&
            (confirmPassType == ConfirmPassType.UCSCLCARDINFO_DISPLAY
                    || confirmPassType == ConfirmPassType.CONF_USER_REGIST
                    || confirmPassType == ConfirmPassType.CONF_AUTHEN_UPDATE
                    || confirmPassType == ConfirmPassType.UCSMDC_INTEGRA_PASSWORD_AUTH
                    || confirmPassType == ConfirmPassType.UCSMDC_INFOLINKAGE_PASSWORD_AUTH)
        ) {
            // Keeping the returned prompt lets onDestroyView cancel it. With no attached activity,
            // no prompt is created.
            activity?.let { it ->
                biometricPrompt = DialogUtil.authenticateWithBiometric(
                    it,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(
                            errorCode: Int,
                            errString: CharSequence
                        ) {
                            super.onAuthenticationError(errorCode, errString)
                            // Cleared on error as well as on success, so a failed or dismissed
                            // prompt is not offered again to this instance.
                            biometricPending = false
                            // The error only records an analytics name. The password field stays
                            // in place for a typed fallback.
                            val msg = when (confirmPassType) {
                                ConfirmPassType.UCSCLCARDINFO_DISPLAY ->
                                    "ucsclcardinfo_auth_and_touchid_errorpu"
                                ConfirmPassType.CONF_USER_REGIST ->
                                    "conf_user_regist_auth_and_touchid_errorpu"
                                ConfirmPassType.CONF_AUTHEN_UPDATE -> {
                                    when (dispScreen) {
                                        DispScreenAuth.UPDATE_PHONE.typeCode ->
                                            "ivric_mobile_auth_and_touchid_errorpu"
                                        DispScreenAuth.REGISTER_EMAIL.typeCode ->
                                            "ivric_email_reg_auth_and_touchid_errorpu"
                                        DispScreenAuth.UPDATE_MAIL.typeCode ->
                                            "ivric_email_auth_and_touchid_errorpu"
                                        else ->
                                            "ivric_mobile_reg_auth_and_touchid_errorpu"
                                    }
                                }
                                else -> ""
                            }

                            showMessage(msg)
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            biometricPending = false
                            // A null password tells the view model that the biometric check stands
                            // in for the typed one. Both UCS types still go through verifyMember.
                            when (confirmPassType) {
                                ConfirmPassType.UCSMDC_INFOLINKAGE_PASSWORD_AUTH,
                                ConfirmPassType.UCSMDC_INTEGRA_PASSWORD_AUTH -> viewModel.verifyMember(
                                    pcode,
                                    null,
                                    navPcode
                                )
                                // Unlike the button path, TYPE_NONE is turned into null here.
                                // Example: with no disp_screen argument, dispScreen is TYPE_NONE's
                                // code and null is sent.
                                ConfirmPassType.UCSCLCARDINFO_DISPLAY,
                                ConfirmPassType.CONF_USER_REGIST,
                                ConfirmPassType.CONF_AUTHEN_UPDATE -> viewModel.sendPassToConfirm(
                                    null,
                                    confirmPassType,
                                    if (dispScreen != DispScreenAuth.TYPE_NONE.typeCode) dispScreen else null
                                )
                                else -> {}
                            }
                        }
                    },
                    type = confirmPassType,
                    screenTypeCode = dispScreen
                )
            }
        }
    }

    /**
     * Records the error popup of a failed confirmation under its analytics name (the names come
     * from ConfirmPassMessage and the view model); an empty name records nothing.
     */
    private fun showMessage(aaScreenName: String) {
        // The empty guard covers the else branches that return an empty analytics name.
        if (aaScreenName.isNotEmpty()) sendTrackingAA(aaScreenName)
    }

    companion object {
        /**
         * These are the pcode values that screenName assigns for the integration type and the
         * information-linkage type.
         */
        private const val PCODE_MDC_INTEGRATE = "mdc_integrate"
        private const val PCODE_MDC_ENTRY = "mdc_entry"
    }
}
