/*
 * Binds a premium coupon row: a header with its detail button hidden, the product image, the
 * description, the validity date and time, a favorite row and a get-coupon button. As in the
 * tenant holder, both the impression events to Alnovan and Firebase and the date/time labels
 * depend on trackImpression. The favorite icon and its background both call onFavoriteClick. A
 * get-coupon tap passes the item and its adapter position to ownOnClick.
 */
package com.torronor.majica.features.home.tabcoupon.list.viewholder

import android.view.View
import app.binding.coupon.PremiumCouponItemBinding
import app.coupon4.CouponViewHolder
import com.torronor.majica.features.home.tabcoupon.list.CouponUI
import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponItem
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import androidx.core.view.isVisible
import app.resetpassword2.CouponUtils
import com.torronor.majica.core.extensions.setThrottledClickListener
import tracking.FirebaseAnalyticsTracker

/**
 * ViewHolder for premium coupons.
 */
class UsablePremiumCouponViewHolder(
  val binding: PremiumCouponItemBinding,
  val ownOnClick: (CouponUI, Int) -> Unit,
  val analytics : FirebaseAnalyticsTracker?
) : CouponViewHolder(binding.root) {

  fun bindView(
    item: PremiumCouponItem,
    trackImpression: Boolean,
    onFavoriteClick: () -> Unit
  ) {
    binding.couponHeaderView.setData(item.title)
    binding.couponHeaderView.hideDetailButton()

    loadImage(item.image1, binding.productImageView)

    binding.couponDescriptionView.text = item.description

    // When this is false, neither tracking call fires and the date/time divider group is set to
    // GONE.
    if (trackImpression) {
      AlnovanTracking.trackEventWithMap(
          itemView.context,
          "coupon.detail.screen",
          mapOf("coupon_info" to (item.couponJanCode ?: item.couponId)),
          false
      )
      // The coupon key again prefers couponJanCode and falls back to couponId only when the JAN
      // code is null.
      analytics?.logEvent(
          FirebaseAnalyticsEvent.IMPRESSIONS,
          mapOf(
              FirebaseAnalyticsScreenParam.COUPON_INFO to (item.couponJanCode ?: item.couponId),
              FirebaseAnalyticsScreenParam.STORE_ID to item.serialStoreId.toString()
          )
      )
      val (dateText, timeText) = buildValidityText(
          item.oneDayFlg,
          item.start,
          item.end,
          item.timeSaleFlg,
          item.timeSaleStart,
          item.timeSaleEnd
      )
      binding.couponDateTimeText.text = dateText
      binding.timeText.text = timeText
      if (dateText.isNotEmpty() || timeText.isNotEmpty()) {
        binding.dateTimeDividerGroup.visibility = View.VISIBLE
      } else {
        binding.dateTimeDividerGroup.visibility = View.GONE
      }
    } else {
      binding.dateTimeDividerGroup.visibility = View.GONE
    }

    // The isVisible setter uses GONE when showFavorite is false. The icon image is still updated
    // from isFavorite either way.
    binding.favoriteGroup.isVisible = item.showFavorite
    binding.favoriteIcon.setImageResource(CouponUtils.favoriteIcon(item.isFavorite))
    binding.favoriteIcon.setThrottledClickListener { onFavoriteClick() }
    binding.favoriteBackground.setThrottledClickListener { onFavoriteClick() }

    binding.getCouponButton.setThrottledClickListener {
      // The callback takes any CouponUI, so one handler can serve tenant and premium items. The position is
      // read at tap time, not bind time.
      ownOnClick(item, bindingAdapterPosition)
    }
  }
}
