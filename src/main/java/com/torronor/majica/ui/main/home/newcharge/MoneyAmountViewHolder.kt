/*
 * Shows one add-money button in a charge list. bindAmount either labels it with the other-charge
 * text or formats the amount into a string resource. Its click reports the amount and the holder's
 * adapter position. While isRequireUserRegisterLiveData holds true, the button is disabled. That
 * observer is attached once in init for the holder's lifetime rather than on each bind.
 */
package com.torronor.majica.ui.main.home.newcharge

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.databinding.ItemChargeMoneyAmountBinding
import com.torronor.majica.extension.formatMoney
import com.torronor.majica.extension.setDebouncedClickListener
import me.prilarel.common.livedata.observeNonNull

class MoneyAmountViewHolder(
    private val binding: ItemChargeMoneyAmountBinding,
    private val addChargeMoneyAction: (Int, Int) -> Unit,
    isRequireUserRegisterLiveData: LiveData<Boolean>,
    lifecycleOwner: LifecycleOwner,
) : RecyclerView.ViewHolder(binding.root) {

    private val resources: Resources = binding.root.context.resources
    private val addOtherChargeLabel = resources.getString(R.string.new_charge_add_other_charge)
    private val addMoneyFormat = resources.getString(R.string.new_charge_add_money_format)

    init {
        isRequireUserRegisterLiveData.observeNonNull(lifecycleOwner) {
            binding.textAddedCharge.isEnabled = !it
        }
    }

    fun bindAmount(amount: Int) {
        // Example: -111 selects addOtherChargeLabel. 5000 goes through formatMoney(false), and the
        // result fills addMoneyFormat through String.format.
        binding.textAddedCharge.text = when (amount) {
            -111 -> addOtherChargeLabel
            else -> {
                val moneyLabel = amount.toString().formatMoney(false)
                String.format(addMoneyFormat, moneyLabel)
            }
        }
        // bindingAdapterPosition is read inside the lambda at click time, not at bind time, so it
        // follows the row's current position. It can be RecyclerView.NO_POSITION if the holder is
        // no longer bound to an adapter.
        binding.textAddedCharge.setDebouncedClickListener { addChargeMoneyAction.invoke(amount, bindingAdapterPosition) }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            addChargeMoneyAction: (Int, Int) -> Unit,
            isRequireUserRegisterLiveData: LiveData<Boolean>,
            lifecycleOwner: LifecycleOwner,
        ): MoneyAmountViewHolder {
            val binding = ItemChargeMoneyAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MoneyAmountViewHolder(
                binding,
                addChargeMoneyAction,
                isRequireUserRegisterLiveData,
                lifecycleOwner
            )
        }
    }
}
