package com.torronor.majica.features.home.tabcoupon.list.viewholder

import android.view.View
import app.binding.coupon.ItemCouponBinding
import app.coupon4.CouponViewHolder
import util.Strings
import logging.Logger2
import com.torronor.majica.features.home.tabcoupon.list.NormalItemUI
import com.torronor.majica.features.home.tabcoupon.widgets.CouponTicketComponent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import extensions.setThrottledOnClickListener
import extensions.showIf
import icons.favoriteIcon
import tracking.FirebaseAnalyticsTracker

/**
 * ViewHolder for regular coupons with a [CouponTicketComponent] ticket region,
 * header, date/time, favorite row and "クーポンを取得" button.
 */
class UsableCouponViewHolder(
  val binding: ItemCouponBinding,
  val onClick: ((NormalItemUI, Int) -> Unit)?,
  val analytics: FirebaseAnalyticsTracker?
) : CouponViewHolder(binding.root) {

  /**
   * Unlike the tenant and premium holders, impression events here fire on every bind whatever
   * trackImpression is; that flag only gates the date/time labels.
   */
  fun bindView(
    item: NormalItemUI,
    trackImpression: Boolean,
    onFavoriteClick: () -> Unit
  ) {
    AlnovanTracking.trackEventWithMap(
      itemView.context,
      "coupon.detail.screen",
      Strings.singleEntryMap("coupon_info", item.janCodeOrCouponId),
      addPlayTimeParameter = false
    )
    analytics?.logEvent(
        FirebaseAnalyticsEvent.IMPRESSIONS,
        mapOf(
            FirebaseAnalyticsScreenParam.COUPON_INFO to item.janCodeOrCouponId,
            FirebaseAnalyticsScreenParam.STORE_ID to item.serialStoreId.toString()
        )
    )
    // ----------------------------------
    // 1) Product image
    // ----------------------------------
    loadProductImage(
      item.image1,
      binding.ticketComponent.binding.couponTicketProductImg
    )

    // ----------------------------------
    // 2) Header "タイトル"
    // ----------------------------------
    binding.couponHeader.setData(item.title)
    Logger2.logi("showDescriptionDigitalCoupon")

    // Keys missing from the returned map fall back to empty strings for prefix, value and
    // currency, while a missing KEY_TAX reaches bindPrices as null.
    val displayValues = buildDisplayValues(
        isFree        = item.isCouponFree,
        discountCode  = item.discountCode,
        discountValue = item.discountValue,
        priceWithTax  = item.couponPriceTaxIncluded
    )

    // ----------------------------------
    // 3) Bind prices and remnant via ticket component
    // ----------------------------------
    binding.ticketComponent.bindPrices(
        prefixCurrency = displayValues["KEY_PREFIX"] ?: "",
        discountValue  = displayValues["KEY_DISCOUNT_VALUE"] ?: "",
        currency       = displayValues["KEY_CURRENCY"] ?: "",
        priceTax       = displayValues["KEY_TAX"]
    )
    // The remnant string is built from the raw count and handed to the ticket component, which
    // owns its display.
    binding.ticketComponent.setCouponRemnant(
        formatRemnant(item.couponRemnant)
    )

    // ----------------------------------
    // 4) Date/Time label
    // ----------------------------------
    if (trackImpression) {
      // The labels are filled only when trackImpression is true. The divider shows when either
      // label has text and hides when both are empty.
      val (dateText, timeText) = formatDateTimeLabels(
          oneDayFlg     = item.oneDayFlg,
          couponStart   = item.start,
          couponEnd     = item.end,
          timeSaleFlg   = item.timeSaleFlg,
          timeSaleStart = item.timeSaleStart,
          timeSaleEnd   = item.timeSaleEnd
      )
      binding.couponDateTimeText.text = dateText
      binding.itemTime.text = timeText
      if (dateText.isNotEmpty() || timeText.isNotEmpty()) {
        binding.groupDividerDateTime.visibility = View.VISIBLE
      } else {
        binding.groupDividerDateTime.visibility = View.GONE
      }
    } else {
      binding.groupDividerDateTime.visibility = View.GONE
      // Without impression tracking, the ticket's explanation group is hidden along with the
      // divider.
      binding.ticketComponent.binding.groupExplanation.visibility = View.GONE
    }

    // Labels are bound on both paths, after the date/time step.
    binding.ticketComponent.bindLabels(item.labels)

    // ----------------------------------
    // 5) Get-coupon button
    // ----------------------------------
    binding.btnGetCoupon.visibility = View.VISIBLE

    binding.groupUnhold.visibility = View.GONE

    // ----------------------------------
    // 6) Favorite icon
    // ----------------------------------
    binding.groupFavorite.showIf(item.showFavorite)
    binding.itemCouponFavorite.setImageResource(
      favoriteIcon(isFavorite = item.isFavorite)
    )

    // Clicks
    binding.btnGetCoupon.setThrottledOnClickListener {
      // With a null onClick the button stays visible and a tap does nothing. The position is read
      // at tap time.
      onClick?.invoke(item, bindingAdapterPosition)
    }
    // The icon and its background both call onFavoriteClick, so a tap on either toggles the
    // favorite.
    binding.itemCouponFavorite.setThrottledOnClickListener {
      onFavoriteClick()
    }
    binding.itemCouponFavoriteBg.setThrottledOnClickListener {
      onFavoriteClick()
    }
  }
}
