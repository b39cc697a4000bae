/*
 * Shows the other charge amounts from the MoneyAmountList argument and returns the chosen one to
 * the previous screen. readArguments stores the parcel, and initView builds the adapter from its
 * other list and otherOverMoney. If amountList is still null at that point, the adapter gets null
 * data and no over row. Picking a preset row sends its amount back as a fragment result and pops
 * this screen. The over row instead opens a dialog whose positive button opens the list's url.
 */
package com.torronor.majica.ui.main.home.chargeothermoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.torronor.majica.R
import com.torronor.majica.databinding.FragmentChargeOtherMoneyBinding
import com.torronor.majica.extension.autoCleared
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.util.DialogUtil
import me.prilarel.domain.pojo.MoneyAmountList

class ChargeOtherMoneyFragment : BaseApiFragment<ChargeOtherViewModel>() {
    override val layoutResId: Int
        get() = R.layout.fragment_charge_other_money

    override val screenName: String
        get() = "simplecharge_pricelist"

    private var binding: FragmentChargeOtherMoneyBinding by autoCleared()
    private var chargeOtherAdapter: ChargeOtherAdapter by autoCleared()
    /**
     * Parcel read from "key_charge_data"; null when the argument is absent.
     */
    private var amountList: MoneyAmountList? = null

    override fun initView() {
        super.initView()

        binding.toolbar.setOnBackButtonClicked {
            findNavController().popBackStack()
        }
        val otherList = amountList?.other

        // Each preset string is parsed with toIntOrNull, so any string that is not a plain
        // integer, such as "1,000", is returned as 0.
        chargeOtherAdapter = ChargeOtherAdapter(
            onSelectAmount = {
                returnAmountResult(it.toIntOrNull() ?: 0)
            },
            amountList?.otherOverMoney,
            onSelectAmountOver = {
                openDialogSelectOverOtherMoney()
            }
        ).also {
            it.setItems(otherList)
        }
        binding.recyclerView.apply {
            adapter = chargeOtherAdapter
            addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        amountList = arguments?.getParcelable("key_charge_data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargeOtherMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun openDialogSelectOverOtherMoney() {
        DialogUtil.showMessage(
            context = context,
            title = getString(R.string.title_dialog_message),
            message = amountList?.overChargeMsg,
            positiveText = getString(R.string.btn_next),
            positiveCallback = {
                appActivityNavigator.openUrl(amountList?.url)
            },
            negativeText = getString(R.string.btn_cancel)
        )
        // The tracking event is sent when the dialog is shown, not when the user confirms it.
        sendTrackingAA("simplecharge_pricelist_outsidenotice_expensive")
    }

    /**
     * The listener on the previous screen must use the same request and bundle keys. The result is
     * set before popBackStack so that it waits for that listener when the screen returns.
     */
    private fun returnAmountResult(amount: Int) {
        setFragmentResult(
            "request_result_charge_other_amount",
            bundleOf("key_charge_other_money" to amount)
        )
        findNavController().popBackStack()
    }

}
