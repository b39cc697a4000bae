/*
 * Renders one coupon row. bind splits on pickCoupon: 0 selects the discount layout, with the JAN
 * text, the remove button, the discount label and the price views. Any other value selects the
 * item layout, with a description and a link. Taps go back through the show and remove callbacks.
 * The format strings are read once per holder and reused on every bind.
 */
package com.torronor.majica.ui.main.home.menu.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.formatNumber
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.setOnDebounceClick
import com.torronor.majica.extension.setVisibleIf
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.ui.view.text.LinkTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.HavingCoupon
import me.prilarel.domain.pojo.ItemCoupon

class HavingCouponItemViewHolder(
    rootView: View,
    private val show: (HavingCoupon.Coupon.Store, ItemCoupon) -> Unit,
    private val remove: (HavingCoupon.Coupon.Store, ItemCoupon, index: Int) -> Unit
) : RecyclerView.ViewHolder(rootView) {
    private val resources = rootView.context.resources
    private val discountPercentFormat =
        resources.getString(R.string.having_coupon_discount_percent_format)
    private val amountSpecifiedFormat =
        resources.getString(R.string.having_coupon_amount_specified_format)
    private val janFormat = resources.getString(R.string.having_coupon_jan_format)
    private val titleText = rootView.findViewById<MaterialTextView>(R.id.tv_title)!!
    private val clockText = rootView.findViewById<MaterialTextView>(R.id.tv_clock)!!

    private val couponJanText = rootView.findViewById<MaterialTextView>(R.id.tv_coupon_jan)!!
    private val removeButton = rootView.findViewById<MaterialButton>(R.id.bt_remove)!!
    private val discountText = rootView.findViewById<MaterialTextView>(R.id.tv_discount)!!
    private val priceNoTaxLayout =
        rootView.findViewById<LinearLayout>(R.id.ll_having_coupon_price_no_tax)!!
    private val priceText = rootView.findViewById<TextView>(R.id.tv_having_coupon_price)!!
    private val includeTaxText = rootView.findViewById<TextView>(R.id.tv_having_coupon_include_tax)!!

    private val couponParamText = rootView.findViewById<MaterialTextView>(R.id.tv_coupon_param)!!
    private val linkText = rootView.findViewById<LinkTextView>(R.id.tv_link)!!

    fun bind(itemUi: HavingCouponItem.CouponItem) {
        val couponItem = itemUi.itemCoupon
        titleText.text = couponItem.title
        clockText.text = couponItem.expirationDate
        // Each of the five toggles below is set on every bind, so a recycled holder never keeps
        // visibility left over from the other layout.
        val isDiscount = couponItem.pickCoupon == 0
        couponJanText.visibility = if (isDiscount) View.VISIBLE else View.GONE
        removeButton.visibility = if (isDiscount) View.VISIBLE else View.GONE
        discountText.visibility = if (isDiscount) View.VISIBLE else View.GONE
        couponParamText.visibility = if (!isDiscount) View.VISIBLE else View.GONE
        linkText.visibility = if (!isDiscount) View.VISIBLE else View.GONE
        if (isDiscount) {
            // formatDiscount returns null for codes other than "0", "4" and "5", and that null is
            // passed on as the label text.
            showIfNotEmpty(discountText,
                text = formatDiscount(
                    discountCode = couponItem.discountCode,
                    discountValue = couponItem.discountValue ?: 0
                )
            )
            // Only discount code "6" shows the price-without-tax layout, but priceText is filled
            // whatever the code.
            priceNoTaxLayout.setVisibleIf(couponItem.discountCode == "6")
            priceText.text = couponItem.discountValue?.toString()?.formatNumber()

            // The tax-included line needs code "6" and a tax-included price that is neither null
            // nor zero. For example, code "6" with price 0 gives an empty string.
            val hasData =
                couponItem.discountCode == "6" && couponItem.couponPriceTaxIncluded != null && couponItem.couponPriceTaxIncluded?.toInt() != 0
            val priceIncludeTaxText = if (hasData) {
                val format = itemView.context.getString(R.string.coupon_price_include_tax_format)
                String.format(format, couponItem.couponPriceTaxIncluded.toString().formatNumber())
            } else {
                ""
            }
            showIfNotEmpty(includeTaxText, text = priceIncludeTaxText)

            // The remove callback receives the position at tap time.
            removeButton.setOnDebounceClick {
                remove(
                    itemUi.store,
                    couponItem,
                    absoluteAdapterPosition
                )
            }
            // A null JAN code is formatted as an empty string rather than the text "null".
            couponJanText.text = String.format(
                janFormat, couponItem.couponjancode ?: ""
            )
        } else {
            // These views are hidden here because a recycled holder may still show them from a
            // discount row.
            priceNoTaxLayout.hide()
            includeTaxText.hide()

            couponParamText.text = couponItem.itemDescription
            // The link tap hands the store and coupon to the show callback.
            linkText.setOnDebounceClick {
                show(
                    itemUi.store,
                    couponItem
                )
            }
        }
    }

    /**
     * Formats the value first, then picks a pattern by code. For example, code "0" with value 1500
     * gives formatNumber("1500") followed by "P". Codes "4" and "5" use the percent and
     * amount-specified resource formats, and any other code, including null, gives null.
     */
    private fun formatDiscount(discountCode: String?, discountValue: Int): String? {
        val discountText = discountValue.toString().formatNumber()
        return when (discountCode) {
            "0" -> String.format("%sP", discountText)
            "4" -> String.format(discountPercentFormat, discountText)
            "5" -> String.format(amountSpecifiedFormat, discountText)
            else -> null
        }
    }


    companion object {
        /**
         * Inflates item_having_coupon without attaching it to the parent and passes both callbacks
         * to the holder.
         */
        fun create(
            parent: ViewGroup,
            show: (HavingCoupon.Coupon.Store, ItemCoupon) -> Unit,
            remove: (HavingCoupon.Coupon.Store, ItemCoupon, index: Int) -> Unit
        ): HavingCouponItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_having_coupon,
                parent,
                false
            )

            return HavingCouponItemViewHolder(
                rootView = view,
                show = show,
                remove = remove
            )
        }
    }
}
