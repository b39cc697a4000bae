/*
 * Binds a regular coupon row: the product image inside the ticket component, the title header, the
 * discount price and remnant count, the validity date and time, labels, a favorite row and the
 * get-coupon button. Unlike the tenant and premium holders, this one sends impression events to
 * Alnovan and Firebase on every bind. Here trackImpression only decides whether the date/time
 * labels and the ticket's explanation group are filled and shown. A tap on the get button goes to
 * the optional onClick with the item and its adapter position, and both favorite views call
 * onFavoriteClick.
 */
package com.torronor.majica.features.home.tabcoupon.list.viewholder

import android.view.View
import app.binding.coupon.ItemCouponBinding
import app.coupon4.CouponViewHolder
import logging.Logger2
import com.torronor.majica.features.home.tabcoupon.list.NormalItemUI
import com.torronor.majica.features.home.tabcoupon.widgets.CouponTicketComponent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import androidx.core.view.isVisible
import app.resetpassword2.CouponUtils
import com.torronor.majica.core.extensions.setThrottledClickListener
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

  fun bindView(
    item: NormalItemUI,
    trackImpression: Boolean,
    onFavoriteClick: () -> Unit
  ) {
    // This call runs before any view is touched and ignores trackImpression, so each rebind of a
    // recycled row logs another impression.
    AlnovanTracking.trackEventWithMap(
      itemView.context,
      "coupon.detail.screen",
      mapOf("coupon_info" to (item.couponJanCode ?: item.couponId)),
      false
    )
    analytics?.logEvent(
        FirebaseAnalyticsEvent.IMPRESSIONS,
        mapOf(
            FirebaseAnalyticsScreenParam.COUPON_INFO to (item.couponJanCode ?: item.couponId),
            FirebaseAnalyticsScreenParam.STORE_ID to item.serialStoreId.toString()
        )
    )
    // ----------------------------------
    // 1) Product image
    // ----------------------------------
    loadImage(
      item.image1,
      binding.ticketComponent.binding.productImage
    )

    // ----------------------------------
    // 2) Header "タイトル"
    // ----------------------------------
    binding.couponHeader.setData(item.title)
    Logger2.logi("showDescriptionDigitalCoupon")

    // The result is looked up by string keys. Prefix, value and currency fall back to "" when a
    // key is missing, while the tax entry is passed on as possibly null.
    val displayValues = buildDiscountParams(
        item.isCouponFree,
        item.discountCode,
        item.discountValue,
        item.couponPriceTaxIncluded
    )

    // ----------------------------------
    // 3) Bind prices and remnant via ticket component
    // ----------------------------------
    binding.ticketComponent.bindPrices(
        displayValues["KEY_PREFIX"] ?: "",
        displayValues["KEY_DISCOUNT_VALUE"] ?: "",
        displayValues["KEY_CURRENCY"] ?: "",
        displayValues["KEY_TAX"]
    )
    binding.ticketComponent.setCouponRemnant(
        formatIntegerText(item.couponRemnant)
    )

    // ----------------------------------
    // 4) Date/Time label
    // ----------------------------------
    if (trackImpression) {
      val (dateText, timeText) = buildValidityText(
          item.oneDayFlg,
          item.start,
          item.end,
          item.timeSaleFlg,
          item.timeSaleStart,
          item.timeSaleEnd
      )
      binding.itemCouponDateTime.text = dateText
      binding.itemTime.text = timeText
      // The divider is shown when at least one of the two labels is non-empty. With both empty it
      // is set to GONE.
      if (dateText.isNotEmpty() || timeText.isNotEmpty()) {
        binding.groupDividerDateTime.visibility = View.VISIBLE
      } else {
        binding.groupDividerDateTime.visibility = View.GONE
      }
      // The explanation group follows trackImpression as well, so it is visible only on rows that
      // also get validity text.
      binding.ticketComponent.binding.explanationGroup.visibility = View.VISIBLE
    } else {
      binding.groupDividerDateTime.visibility = View.GONE
      binding.ticketComponent.binding.explanationGroup.visibility = View.GONE
    }

    binding.ticketComponent.bindLabels(item.labels)

    // ----------------------------------
    // 5) Get-coupon button
    // ----------------------------------
    binding.btnGetCoupon.visibility = View.VISIBLE

    // The unhold group is hidden on every bind, so this holder always shows the get-coupon state
    // instead.
    binding.groupUnhold.visibility = View.GONE

    // ----------------------------------
    // 6) Favorite icon
    // ----------------------------------
    binding.groupFavorite.isVisible = item.showFavorite
    binding.itemCouponFavorite.setImageResource(
      CouponUtils.favoriteIcon(item.isFavorite)
    )

    // Clicks
    binding.btnGetCoupon.setThrottledClickListener {
      // onClick is nullable; when it is null, a tap on the button does nothing.
      onClick?.invoke(item, bindingAdapterPosition)
    }
    binding.itemCouponFavorite.setThrottledClickListener {
      onFavoriteClick()
    }
    // The background view forwards to the same callback as the icon, so a tap on either one
    // reaches onFavoriteClick.
    binding.itemCouponFavoriteBg.setThrottledClickListener {
      onFavoriteClick()
    }
  }
}
