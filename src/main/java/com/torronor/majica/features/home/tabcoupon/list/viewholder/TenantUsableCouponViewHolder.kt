/*
 * Binds a tenant coupon row: a header with its detail button hidden, the product image, the
 * description, and a get-coupon button that passes the item and its adapter position to
 * ownOnClick. When trackImpression is true, bindView also sends an impression to Alnovan and
 * Firebase and fills the validity date and time labels. Otherwise the date/time divider group
 * stays hidden.
 */
package com.torronor.majica.features.home.tabcoupon.list.viewholder

import android.view.View
import app.binding.coupon.TenantUsableCouponItemBinding
import app.coupon4.CouponViewHolder
import com.torronor.majica.features.home.tabcoupon.list.CouponUI
import com.torronor.majica.features.home.tabcoupon.list.TenantUsableCouponItemUI
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import com.torronor.majica.core.extensions.setThrottledClickListener
import tracking.FirebaseAnalyticsTracker

/**
 * ViewHolder for tenant usable coupons.
 */
class TenantUsableCouponViewHolder(
  val binding: TenantUsableCouponItemBinding,
  val ownOnClick: (CouponUI, Int) -> Unit,
  val analytics: FirebaseAnalyticsTracker?
) : CouponViewHolder(binding.root) {

  fun bindView(
    item: TenantUsableCouponItemUI,
    trackImpression: Boolean
  ) {
    binding.couponHeaderView.setData(item.title)
    binding.couponHeaderView.hideDetailButton()

    loadImage(item.image1, binding.productImageView)
    binding.couponDescriptionView.text = item.description

    // Impression logging and the validity text share this one flag, so a row bound with false
    // shows no date/time group at all.
    if (trackImpression) {
      // The coupon key is the JAN code, or couponId when the JAN code is null. Firebase receives
      // the same key plus the store id as a string.
      AlnovanTracking.trackEventWithMap(
          itemView.context,
          "coupon.detail.screen",
          mapOf("coupon_info" to (item.couponJanCode ?: item.couponId)),
          false
      )
      analytics?.logEvent(
          FirebaseAnalyticsEvent.IMPRESSIONS,
          mapOf(
              FirebaseAnalyticsScreenParam.COUPON_INFO to
                  (item.couponJanCode ?: item.couponId),
              FirebaseAnalyticsScreenParam.STORE_ID to
                  item.serialStoreId.toString()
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
      // The group is shown if either label has text; for example, an empty date with a non-empty
      // time still shows it.
      if (dateText.isNotEmpty() || timeText.isNotEmpty()) {
        binding.dateTimeDividerGroup.visibility = View.VISIBLE
      } else {
        binding.dateTimeDividerGroup.visibility = View.GONE
      }
    } else {
      binding.dateTimeDividerGroup.visibility = View.GONE
    }

    binding.getCouponButton.setThrottledClickListener {
      // bindingAdapterPosition is read when the tap happens, so it reflects any moves since this
      // row was bound.
      ownOnClick(item, bindingAdapterPosition)
    }
  }
}
