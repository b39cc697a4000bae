/*
 * Bottom bar of an owned coupon that shows its retention period and a favorite control. It exposes
 * the unhold and favorite views to callers. Visibility and the click callback are set from
 * outside, and the bar holds no state of its own.
 */
package com.torronor.majica.features.home.tabcoupon.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.coupon.ViewHavingCouponBottomBinding
import androidx.core.view.isVisible
import app.util2.formatDateTime
import com.google.android.material.textview.MaterialTextView

class HavingCouponBottomView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
  private val binding = ViewHavingCouponBottomBinding.inflate(LayoutInflater.from(context), this)

  fun setShowFavorite(isShow: Boolean){
    binding.favoriteGroup.isVisible = isShow
  }

  /**
   * The icon and its background both call the same function, so a tap on either one has the same
   * effect.
   */
  fun setOnFavoriteClickListener(function: () -> Unit){
    binding.favoriteIcon.setOnClickListener { function() }
    binding.favoriteBackground.setOnClickListener { function() }
  }

  fun setExpirationDate(text:String?){
    // The raw text goes through formatDateTime before it is displayed.
    binding.retentionPeriodValue.text = formatDateTime(text)
  }

 /**
  * Returns the same unholdText view as getItemCouponUnhold, typed as a plain View.
  */
 fun getUnholdButton(): View{
   return binding.unholdText
 }

  fun getItemCouponUnhold(): MaterialTextView = binding.unholdText
  fun getFavoriteIcon(): ImageView = binding.favoriteIcon
}
