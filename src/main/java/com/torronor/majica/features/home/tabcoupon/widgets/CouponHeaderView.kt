/*
 * Header widget that inflates its binding into itself, shows the store name and exposes the detail
 * view so callers can work with it.
 */
package com.torronor.majica.features.home.tabcoupon.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.coupon.CouponHeaderBinding

class CouponHeaderView(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs) {

  private val binding = CouponHeaderBinding.inflate(LayoutInflater.from(context), this)

  fun getButtonDetail(): View {
    return binding.itemCouponDetailView
  }

  fun setData(nameStoreText: String?) {
    binding.itemCouponNameView.text = nameStoreText
  }

  /**
   * isVisible = false sets the view to GONE, so it also gives up its space in the layout.
   */
  fun hideDetailButton(){
    binding.itemCouponDetailView.isVisible = false
  }

}
