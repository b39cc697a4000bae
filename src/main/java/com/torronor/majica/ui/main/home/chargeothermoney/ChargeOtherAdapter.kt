/*
 * Lists preset charge amounts as rows and, when an "over" amount string is given, adds one extra
 * row after them that shows that amount with a maximum-amount note. Tapping a preset row passes
 * its raw string to onSelectAmount, while tapping the extra row calls onSelectAmountOver instead.
 */
package com.torronor.majica.ui.main.home.chargeothermoney

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.formatAmount
import com.torronor.majica.extension.formatNumber
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.normalizeAmount
import com.torronor.majica.extension.onSafeClick
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.adapter.BaseAdapter

class ChargeOtherAdapter constructor(
    private val onSelectAmount: (String) -> Unit,
    private val otherOverMoney: String?,
    private val onSelectAmountOver: () -> Unit
) : BaseAdapter<String, ChargeOtherViewHolder>() {
    override fun getItemLayoutResId(viewType: Int): Int = R.layout.item_others_money

    // One extra row for the "over" amount when it is set
    override fun getItemCount(): Int =
        if (otherOverMoney.isNullOrEmpty()) items.size else items.size + 1

    override fun createViewHolder(v: View, viewType: Int): ChargeOtherViewHolder = ChargeOtherViewHolder(v)

    override fun onBindViewHolder(holder: ChargeOtherViewHolder, position: Int) {
        // The extra row sits at position items.size, where getOrNull returns null, so null marks
        // the over row. For example, with 3 items and an over amount, positions 0 to 2 bind
        // amounts and position 3 takes the else branch.
        val amount = items.getOrNull(position)
        if (amount != null) {
            holder.vAmount.text = amount.formatAmount(true)
            // Holders are recycled, so a preset row must hide the description that the over row
            // may have shown earlier.
            holder.vLastAmountDesc.hide()
            holder.itemView.onSafeClick { onSelectAmount(amount) }
        } else {
            // The over string is normalized, then formatted, before it fills the text_over_money
            // template.
            holder.vAmount.text =
                holder.itemView.context.getString(R.string.text_over_money, otherOverMoney?.normalizeAmount()?.formatNumber())
            holder.vLastAmountDesc.text = holder.itemView.context.getString(R.string.kc_max_money)
            holder.vLastAmountDesc.show()
            holder.itemView.onSafeClick { onSelectAmountOver() }
        }
    }
}
