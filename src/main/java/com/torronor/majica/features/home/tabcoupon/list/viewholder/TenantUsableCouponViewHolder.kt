package com.torronor.majica.features.home.tabcoupon.list.viewholder

import android.view.View
import app.binding.coupon.TenantUsableCouponItemBinding
import app.coupon4.CouponViewHolder
import util.Strings
import com.torronor.majica.features.home.tabcoupon.list.TenantUsableCouponItemUI
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import extensions.setThrottledOnClickListener
import tracking.FirebaseAnalyticsTracker

/**
 * ViewHolder for tenant usable coupons.
 */
class TenantUsableCouponViewHolder(
  val binding: TenantUsableCouponItemBinding,
  val ownOnClick: (Any, Int) -> Unit,
  val analytics: FirebaseAnalyticsTracker?
) : CouponViewHolder(binding.root) {

  /**
   * Binds one tenant coupon row. Rows are recycled, so the date/time divider visibility is set on
   * every path through this method.
   */
  fun bindView(
    item: TenantUsableCouponItemUI,
    trackImpression: Boolean
  ) {
    binding.couponHeaderView.setData(item.title)
    binding.couponHeaderView.hideDetailButton()

    loadProductImage(item.image1, binding.couponTicketProductImg)
    binding.couponDescriptionView.text = item.description

    // Impression events and the date/time labels are produced only when trackImpression is true;
    // otherwise the divider group is just hidden.
    if (trackImpression) {
      // The JAN code is the coupon identifier when present, with couponId used only when it is
      // null; the Firebase event uses the same key.
      AlnovanTracking.trackEventWithMap(
          itemView.context,
          "coupon.detail.screen",
          Strings.singleEntryMap("coupon_info", item.couponJanCode ?: item.couponId),
          addPlayTimeParameter = false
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
      val (dateText, timeText) = formatDateTimeLabels(
          oneDayFlg       = item.oneDayFlg,
          couponStart     = item.start,
          couponEnd       = item.end,
          timeSaleFlg     = item.timeSaleFlg,
          timeSaleStart   = item.timeSaleStart,
          timeSaleEnd     = item.timeSaleEnd
      )
      binding.couponDateTimeText.text = dateText
      binding.timeText.text = timeText
      // The divider shows when either label has text and hides when both are empty.
      if (dateText.isNotEmpty() || timeText.isNotEmpty()) {
        binding.groupDividerDateTime.visibility = View.VISIBLE
      } else {
        binding.groupDividerDateTime.visibility = View.GONE
      }
    } else {
      binding.groupDividerDateTime.visibility = View.GONE
    }

    binding.btnGetCoupon.setThrottledOnClickListener {
      // The position is read at tap time rather than bind time, so it follows later list changes
      // and may be RecyclerView.NO_POSITION.
      ownOnClick(item, bindingAdapterPosition)
    }
  }
}
