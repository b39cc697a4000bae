package com.torronor.majica.features.home.tabcoupon.list.viewholder

import android.view.View
import app.binding.coupon.PremiumCouponItemBinding
import app.coupon4.CouponViewHolder
import util.Strings
import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponItem
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import extensions.setThrottledOnClickListener
import extensions.showIf
import icons.favoriteIcon
import tracking.FirebaseAnalyticsTracker

/**
 * ViewHolder for premium coupons.
 */
class UsablePremiumCouponViewHolder(
  val binding: PremiumCouponItemBinding,
  val ownOnClick: (Any, Int) -> Unit,
  val analytics : FirebaseAnalyticsTracker?
) : CouponViewHolder(binding.root) {

  /**
   * This combines the tenant holder's description and header layout with the favorite row used by
   * UsableCouponViewHolder.
   */
  fun bindView(
    item: PremiumCouponItem,
    trackImpression: Boolean,
    onFavoriteClick: () -> Unit
  ) {
    binding.couponHeaderView.setData(item.title)
    binding.couponHeaderView.hideDetailButton()

    loadProductImage(item.image1, binding.couponTicketProductImg)

    binding.couponDescriptionView.text = item.description

    // Impression events and the date/time labels are produced only when trackImpression is true;
    // otherwise the divider group is hidden.
    if (trackImpression) {
      AlnovanTracking.trackEventWithMap(
          itemView.context,
          "coupon.detail.screen",
          Strings.singleEntryMap("coupon_info", item.janCodeOrCouponId),
          addPlayTimeParameter = false
      )
      AlnovanTracking.trackEventWithMap(
          itemView.context,
          "coupon.detail.screen",
          Strings.singleEntryMap("coupon_info", item.janCodeOrCouponId),
          addPlayTimeParameter = false,
      )
      analytics?.logEvent(
          FirebaseAnalyticsEvent.IMPRESSIONS,
          mapOf(
              FirebaseAnalyticsScreenParam.COUPON_INFO to item.janCodeOrCouponId,
              FirebaseAnalyticsScreenParam.STORE_ID to item.serialStoreId.toString()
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

    // The row is shown only when showFavorite is true, and the icon reflects isFavorite on every
    // bind.
    binding.groupFavorite.showIf(item.showFavorite)
    binding.itemCouponFavorite.setImageResource(favoriteIcon(item.isFavorite))
    binding.itemCouponFavorite.setThrottledOnClickListener { onFavoriteClick() }
    binding.itemCouponFavoriteBg.setThrottledOnClickListener { onFavoriteClick() }

    binding.btnGetCoupon.setThrottledOnClickListener {
      // The callback takes Any, so one handler can serve tenant and premium items. The position is
      // read at tap time, not bind time.
      ownOnClick(item, bindingAdapterPosition)
    }
  }
}
