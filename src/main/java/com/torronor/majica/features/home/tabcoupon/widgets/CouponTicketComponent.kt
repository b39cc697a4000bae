/*
 * Coupon ticket card that inflates its binding into itself. Callers fill in labels, prices,
 * remaining count and the code row through separate setters, each of which updates only its own
 * views.
 */
package com.torronor.majica.features.home.tabcoupon.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.coupon.ComponentCouponTicketViewBinding
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.features.home.tabcoupon.list.CouponLabelUI
import logging.Logger2

class CouponTicketComponent<T: Any> (context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
  /**
   * Holds a value of type T that callers assign to this card.
   */
  var data: T? = null
  val binding = ComponentCouponTicketViewBinding.inflate(LayoutInflater.from(context), this)
  private val productBasePriceTextSize = context.resources.getDimension(R.dimen.component_coupon_price_text_size)

  fun bindLabels(labels: List<CouponLabelUI>){
    Logger2.i("label: $labels")
    val icons = listOf(binding.productStatus, binding.productLeft)
    // The status row is hidden first, so an empty list leaves it hidden.
    binding.productStatusLayout.isVisible = false
    if (labels.isEmpty()){
      return
    }
    icons.forEach { it.isVisible = false }
    // Only as many labels as there are icon slots are shown
    val max = if (labels.size > icons.size) icons.size else labels.size
    repeat(max){
      val couponLabel = labels[it]
      // Only the "slightly" code makes the row and its slot visible and loads the icon. Any other
      // code leaves the slot hidden.
      when (couponLabel.code) {
        "slightly" -> {
          binding.productStatusLayout.isVisible = true
          icons[it].isVisible = true
          Glide.with(context).load(couponLabel.iconImageUrl).into(icons[it])
        }
      }
    }
  }

  fun bindPrices(
    priceLabel: String?,
    price: String?,
    priceBaseline: String?,
    taxInclude: String?){
    binding.priceLabel.text = priceLabel
    binding.price.text = price
    binding.priceBaseline.text = priceBaseline
    // A null or empty taxInclude hides both the tax text and pricePref. A non-empty value shows
    // both.
    if (taxInclude != null) {
      binding.pricePref.isVisible = taxInclude.isNotEmpty()
      binding.zubariTax.apply { text = taxInclude; isVisible = taxInclude.isNotEmpty() }
    } else {
      binding.zubariTax.visibility = View.GONE
      binding.pricePref.isVisible = false
    }
  }

  fun setCouponRemnant(text: String?) {
    binding.explanationNumber.text = text
  }

  fun setJanCode(text: String?) {
    // The group is hidden for a null or empty code, but the text is still set.
    binding.magicGroup.isVisible = !text.isNullOrEmpty()
    binding.magicNumber.text = text
  }

}
