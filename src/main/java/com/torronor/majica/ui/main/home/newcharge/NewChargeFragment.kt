/*
 * Shows a charge screen where the user picks an amount and a charge method, then confirms the
 * charge, by biometric prompt where enabled or else through a confirm-pass screen.
 * onViewModelReady reads the charge data and home result from the arguments, and bindViewModel
 * passes them to NewChargeViewModel, so both are null in the view model unless onViewModelReady
 * ran first. The fragment then observes the view model's LiveData to update the amount text,
 * button state, card and banner, and to navigate. Fragment results from the other-amount and
 * change-method screens feed back into the view model. A balance charge result is handed back to
 * the home screen before this screen pops itself.
 */
package com.torronor.majica.ui.main.home.newcharge

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.torronor.majica.R
import com.torronor.majica.constant.ConfirmPassType
import com.torronor.majica.databinding.NewChargeBinding
import com.torronor.majica.extension.addCorner
import com.torronor.majica.extension.autoCleared
import com.torronor.majica.extension.formatAmount
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.onDebouncedClick
import com.torronor.majica.extension.toFullUrl
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.view.ItemSpacingDecoration
import com.torronor.majica.util.DialogUtil
import me.prilarel.domain.pojo.ChargeTypeSelection
import me.prilarel.domain.pojo.MajicaHomeResult
import me.prilarel.domain.pojo.MoneyChargeData
import me.prilarel.domain.pojo.MoneyChargeResponse
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.livedata.observeNonNull

class NewChargeFragment : BaseApiBindingFragment<NewChargeViewModel, NewChargeBinding>() {

    companion object {
        private const val SCREEN_NAME = "simplecharge_index"

        /**
         * Only selections whose status equals this value are offered in the method list.
         */
        private const val UNREGISTERED_STATUS = "unregistered"
    }

    /**
     * Kept so that onDestroyView can cancel a prompt still showing when the view goes away.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Mirrors the latest non-null selection emitted by the view model.
     */
    private var selectedChargeType: ChargeTypeSelection? = null

    /**
     * Filled from the arguments in onViewModelReady. It also drives the method list, the banner
     * tap and the over-charge dialog.
     */
    private var chargeData: MoneyChargeData? = null

    private var majicaHome: MajicaHomeResult? = null

    override val layoutResId: Int get() = R.layout.fragment_new_charge

    override val screenName: String get() = SCREEN_NAME

    /**
     * Lazy, so resources are read only on first use, once the fragment is attached.
     */
    private val totalMoneyFormat: String by lazy {
        resources.getString(R.string.new_charge_total_money_format)
    }

    private var moneyAmountListAdapter by autoCleared<MoneyAmountListAdapter>()

    private var methodListAdapter by autoCleared<ChargeMethodListAdapter>()

    /**
     * setupMethodList reads chargeData, so it builds its list from whatever has been loaded from
     * the arguments by the time initView runs.
     */
    override fun initView() {
        super.initView()
        binding.imageRegisterCharge.addCorner(resources.getDimension(R.dimen.dimen_12))
        setupMoneyAmountList()
        setupMethodList()
        setupEvents()
    }

    override fun onViewModelReady(savedInstanceState: Bundle?) {
        super.onViewModelReady(savedInstanceState)
        // If the argument is missing, both fields stay null and the view model later receives
        // null.
        arguments?.getParcelable<MoneyChargeResponse>("key_charge_data")?.let {
            majicaHome = it.majica
            chargeData = it.chargeData
        }

        setFragmentResultListener("request_result_charge_other_amount") { _, bundle ->
            val otherAmount = bundle.getInt("key_charge_other_money")
            viewModel.setChargeAmount(otherAmount)
        }

        setFragmentResultListener("request_result_charge_change_method_to_new_charge") { _, bundle ->
            val chargeType =
                bundle.getParcelable<ChargeTypeSelection>("key_charge_change_current_method")
            val position = bundle.getInt("key_charge_change_current_method_position")

            // The position is stored before the type is selected, so the view model already holds
            // it while it handles the selection.
            viewModel.setChargeChangeMethodPosition(position)
            viewModel.selectChargeType(chargeType)
        }

    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.setMoneyChargeData(chargeData)
        viewModel.setHomeResult(majicaHome)

        // Each emission puts the amount area back into its zero state, whatever amount was shown
        // before.
        viewModel.isCreditInfoRequired.observeNonNull(viewLifecycleOwner) {
            updateZeroCharge(it)
        }

        viewModel.totalAmount.observeNonNull(viewLifecycleOwner) {
            binding.tvMoneyChargeChange.text = it.toString().formatAmount()
        }

        viewModel.chargeAmount.observeNonNull(viewLifecycleOwner) {
            updateChargeAmount(it)
        }

        viewModel.amountList.observeNonNull(viewLifecycleOwner) { list ->
            appActivityNavigator.navigateToAmountList(list)
        }

        viewModel.amountOptions.observeNonNull(viewLifecycleOwner) {
            moneyAmountListAdapter.submitList(it)
        }

        viewModel.imageUrl.observeNonNull(viewLifecycleOwner) { url ->
            binding.imageRegisterCharge.loadImageUrl(url?.toFullUrl())
        }

        viewModel.selectedChargeType.observeNonNull(viewLifecycleOwner) {
            selectedChargeType = it

            binding.textCard.text = it.title
            binding.imageCard.loadImageUrl(it.mImageUrl)
        }

        // Each emission sends the value back under the home request key and leaves this screen.
        viewModel.balanceCharge.observeNonNull(viewLifecycleOwner) {
            val bundle = bundleOf("key_charge_charge_change_home" to it)
            setFragmentResult("request_result_new_charge_to_home", bundle)
            findNavController().popBackStack()
        }

        // Content that is null does nothing. Otherwise the amount is passed to the confirm-pass
        // screen, tagged with this fragment's id.
        viewModel.chargeAmountEvent.observeNonNull(viewLifecycleOwner) { event ->
            event.peekContent()?.let { data ->
                appActivityNavigator.navigateToConfirmPass(
                    passType = ConfirmPassType.HOME,
                    amount = data, fragmentId = R.id.newChargeFragment
                )
            }
        }

        // Only the label changes here. The button's enabled state is set in updateChargeAmount and
        // updateZeroCharge.
        viewModel.buttonEnabled.observeNonNull(viewLifecycleOwner) {
            binding.tvChargeChange.text = getString(
                when (it) {
                    true -> R.string.new_charge_money_change
                    false -> R.string.new_charge_money_not_change
                }
            )
        }

        // Hides the card only while it is visible and the selections are null or empty. Nothing in
        // this file shows it again.
        viewModel.chargeTypeSelections.observeNonNull(viewLifecycleOwner) {
            if (
                binding.ctrCard.isGone.not() && it.isNullOrEmpty()
            ) binding.ctrCard.hide()
        }

        viewModel.chargeTypeEvent.observeNonNull(viewLifecycleOwner) { event -> val data = event.peekContent()
            // The triple is passed in the order third, first, second.
            appActivityNavigator.navigateToChargeChange(
                data.third,
                data.first,
                data.second
            )
            sendTrackingAA("simplecharge_method_change")
        }

    }

    private fun setupMethodList() {
        // On a tap, the item's code is mapped to a tracking label. The label is sent to both
        // trackers before the item's link opens.
        methodListAdapter = ChargeMethodListAdapter(viewLifecycleOwner) {
            val type = when (it.code) {
                "credit" -> "mdc/USC\u30ab\u30fc\u30c9"
                "store" -> "\u5e97\u8217\u30ec\u30b8/\u30c1\u30e3\u30fc\u30b8\u6a5f"
                else -> ""
            }
            sendTrackingAA(
                event = "tap_charge_type",
                map = mapOf("charge_type" to type),
                skipParamTracking = true
            )
            sendTrackingAlnovan(
                key = "membercard.charge.cardregistration",
                list = listOf(
                    PopinfoEventItem("charge_type", type),
                )
            )
            appActivityNavigator.openUrl(it.pathOrLink)
        }.apply {
            // Dividers are added in both directions to draw a grid. Each drawable is applied only
            // if it resolves; otherwise the default divider stays.
            binding.rvMethod.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider_coupon_cateogry_page_vertical_item
                    )
                        ?.let { setDrawable(it) }
                }
            )
            binding.rvMethod.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider_coupon_cateogry_page_horizontal_item
                    )
                        ?.let { setDrawable(it) }
                }
            )
            binding.rvMethod.adapter = this
        }

        // If chargeData or any nested level is null, the list is empty and the whole method
        // section is hidden.
        val methodList = chargeData?.simpleData?.types?.selections?.filter {
            it.status == UNREGISTERED_STATUS
        } ?: emptyList()
        if (methodList.isEmpty()) binding.llMethod.hide()
        // Pad with empty items so the last row of three is complete
        val ghostList = ArrayList<ChargeTypeSelection>(methodList)
        // Example: 4 methods gives 4 mod 3 = 1, so 2 blank selections are added for 6 cells. With
        // 3 or 0 methods, nothing is added.
        methodList.size.mod(3).let {
            if (it != 0) {
                repeat(3 - it) { ghostList.add(ChargeTypeSelection()) }
            }
        }
        methodListAdapter.submitList(ghostList)
    }

    private fun setupEvents() {
        binding.toolbar.setOnBackButtonClicked {
            findNavController().popBackStack()
        }

        binding.imageClearCharge.onDebouncedClick {
            // Passes 0 to addAmount with no over-charge callback.
            viewModel.addAmount(0)
        }

        binding.btnCharge.onDebouncedClick {
            authenticateAndConfirm()
        }

        binding.imageRegisterCharge.onDebouncedClick {
            // Only the first banner is used. With no banner, the tag is sent as an empty value and
            // a null path is passed to openUrl.
            val bannerInfo = chargeData?.simpleData?.banner?.firstOrNull()
            val path = bannerInfo?.pathOrLink
            val tag = bannerInfo?.analyticsTag.orEmpty()
            sendTrackingAA(
                event = "tap_banner",
                map = mapOf("campaign_info" to tag),
                skipParamTracking = true
            )
            sendTrackingAlnovan(
                key = "membercard.charge.banner",
                list = listOf(PopinfoEventItem("campaign_info", tag))
            )

            appActivityNavigator.openUrl(path)
        }

        binding.ctrCard.onDebouncedClick {
            viewModel.emitChargeTypes()
        }
    }

    private fun authenticateAndConfirm() {
        // The biometric route needs API 23 or later and authMethod equal to 1. Every other case
        // goes straight to the confirm-pass flow through emitChargeAmount.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && viewModel.authMethod == 1) {
            val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    sendTrackingAA("simplecharge_and_touchid_auth_errorpu")
                    // Only the negative button ends the flow silently. Any other error falls back
                    // to the confirm-pass flow.
                    when (errorCode) {
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            // Negative button pressed: nothing to do
                        }

                        else -> {
                            viewModel.emitChargeAmount()
                        }
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // A successful biometric check charges directly, skipping the confirm-pass
                    // screen.
                    viewModel.chargeMoney()
                }
            }

            // If biometrics are unavailable, or the second link is tapped, the flow also falls
            // back to emitChargeAmount.
            biometricPrompt = DialogUtil.instance.authenticateWithBiometric(
                activity = requireActivity(),
                authenticationCallback = authenticationCallback,
                link = "HOME_CONFIRM_PASS",
                type = ConfirmPassType.HOME,
                onUnavailable = {
                    viewModel.emitChargeAmount()
                },
                onSecondLinkClick = {
                    viewModel.emitChargeAmount()
                }
            )
        } else {
            viewModel.emitChargeAmount()
        }
    }

    private fun showOverChargeDialog() {
        // Shows nothing when amountList is null. Choosing next opens the amount list's url.
        chargeData?.simpleData?.amountList?.let { amountList ->
            DialogUtil.instance.showMessage(
                context,
                getString(R.string.title_dialog_message),
                amountList.overChargeMsg,
                getString(R.string.btn_next),
                { appActivityNavigator.openUrl(amountList.url) },
                getString(R.string.btn_cancel)
            )
            sendTrackingAA("simplecharge_index_outsidenotice_expensive")
        }
    }

    /**
     * View type 4 refreshes the amount list instead of adding an amount. Any other type adds the
     * amount, and the view model may call back to show the over-charge dialog.
     */
    private fun onMoneyAmountSelected(amount: Int, viewType: Int) {
        when (viewType) {
            4 -> viewModel.refreshAmountList()
            else -> viewModel.addAmount(amount) { showOverChargeDialog() }
        }
    }


    /**
     * The adapter receives the isCreditInfoRequired LiveData and the lifecycle owner, so that it
     * can observe the flag itself.
     */
    private fun setupMoneyAmountList() {
        moneyAmountListAdapter =
            MoneyAmountListAdapter(
                viewModel.isCreditInfoRequired, viewLifecycleOwner,
                ::onMoneyAmountSelected
            )

        binding.rvAddChargeMoney.adapter = moneyAmountListAdapter
        binding.rvAddChargeMoney.addItemDecoration(ItemSpacingDecoration())
    }

    private fun updateChargeAmount(amount: Int) {
        // Example: amount 5000 shows the clear icon and the amount text, hides the zero text,
        // enables the button and formats 5. Amount 0 does the reverse.
        val combinedVisibility = View.VISIBLE.takeIf { amount != 0 } ?: View.GONE
        binding.imageClearCharge.visibility = combinedVisibility
        binding.textZeroChargeMoney.visibility = View.VISIBLE.takeIf { amount == 0 } ?: View.GONE
        binding.textChargeMoney.visibility = combinedVisibility
        binding.btnCharge.isEnabled = (amount != 0)
        // Integer division drops the remainder, so 1500 is formatted as 1.
        binding.textChargeMoney.text = totalMoneyFormat.format(amount.div(1000))
    }

    /**
     * Shows the zero-amount state and disables the button. The banner is shown when the flag is
     * true and the card when it is false, so exactly one of the two is visible.
     */
    private fun updateZeroCharge(isRegistered: Boolean) {
        binding.textZeroChargeMoney.visibility = View.VISIBLE
        binding.textChargeMoney.visibility = View.GONE
        binding.imageClearCharge.visibility = View.GONE
        binding.btnCharge.isEnabled = false
        binding.imageRegisterCharge.visibility =
            View.VISIBLE.takeIf { isRegistered } ?: View.GONE
        binding.card.visibility = View.GONE.takeIf { isRegistered } ?: View.VISIBLE
    }

    override fun onDestroyView() {
        // The prompt is cancelled before the view is torn down, so its callbacks do not reach the
        // view model or binding afterwards.
        biometricPrompt?.cancelAuthentication()
        super.onDestroyView()
    }

}
