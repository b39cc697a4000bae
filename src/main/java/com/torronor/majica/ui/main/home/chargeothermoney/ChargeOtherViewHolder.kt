/*
 * Holds the two text views of a charge amount row, bound by Butter Knife. The adapter fills
 * vAmount, and it shows or hides vLastAmountDesc depending on the row.
 */
package com.torronor.majica.ui.main.home.chargeothermoney

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseViewHolder

class ChargeOtherViewHolder(view: View) : BaseViewHolder(view) {
    @BindView(R.id.tv_other_charge_value)
    lateinit var vAmount: TextView

    @BindView(R.id.tv_other_charge_desc)
    lateinit var vLastAmountDesc:TextView
}
