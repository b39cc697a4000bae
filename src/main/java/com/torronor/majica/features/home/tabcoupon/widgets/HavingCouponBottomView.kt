package com.torronor.majica.features.home.tabcoupon.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.coupon.ViewHavingCouponBottomBinding
import app.navigation.signup.navigateShowElseGone
import app.navigation.signup.onClick
import com.google.android.material.textview.MaterialTextView

class HavingCouponBottomView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
  private val binding = ViewHavingCouponBottomBinding.inflate(LayoutInflater.from(context), this)

  fun setShowFavorite(isShow: Boolean){
    binding.groupFavorite.navigateShowElseGone(isShow)
  }

  /**
   * The icon and its background both take taps and run the same callback.
   */
  fun setOnFavoriteClickListener(function: () -> Unit){
    binding.itemCouponFavorite.onClick { function() }
    binding.itemCouponFavoriteBg.onClick { function() }
  }

  fun setExpirationDate(text:String?){
    binding.retentionPeriodValue.text = text
  }

 /**
  * getUnholdButton and getItemCouponUnhold return the same view.
  */
 fun getUnholdButton(): View{
   return binding.itemCouponUnhold
 }

  fun getItemCouponUnhold(): MaterialTextView = binding.itemCouponUnhold
  fun getFavoriteIcon(): ImageView = binding.itemCouponFavorite
}
