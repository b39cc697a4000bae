/*
 * Binds a held coupon card. An impression bind logs the coupon to Alnovan and Firebase and fills
 * the validity date and time row. Every bind sets the image, labels, title, price parts, remaining
 * count, expiration date and favorite state. Both click handlers come from outside: onItemClick at
 * construction and onFavoriteClick on each bind.
 */
package com.torronor.majica.features.home.tabcoupon.list.viewholder

import analytics.FirebaseAnalyticsTracker
import androidx.core.view.isVisible
import app.coupon4.CouponViewHolder
import com.torronor.majica.features.home.tabcoupon.list.HavingCouponItemUI
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import app.binding.coupon.ItemCouponHavingBinding
import app.resetpassword2.CouponUtils
import com.torronor.majica.extension.setDebouncedClick

class HavingCouponViewHolder(
    val binding: ItemCouponHavingBinding,
    private val onItemClick: ((HavingCouponItemUI, Int) -> Unit)?,
    private val analyticsTracker: FirebaseAnalyticsTracker?
) : CouponViewHolder(binding.root) {

    init {
        binding.couponHeader.getButtonDetail()
    }

    /**
     * isImpression decides whether this bind sends analytics and shows the validity row. With
     * false, only the divider and the explanation group are hidden.
     */
    fun bindView(item: HavingCouponItemUI, isImpression: Boolean, onFavoriteClick: () -> Unit) {
        // Impression tracking sends the same effectiveCouponId to both Alnovan and Firebase. Date
        // and time texts are written only on this path.
        if (isImpression) {
            AlnovanTracking.trackEventWithMap(
                itemView.context, "coupon.detail.screen",
                mapOf("coupon_info" to (item.couponJanCode ?: item.couponId)), false
            )
            analyticsTracker?.logEvent(
                FirebaseAnalyticsEvent.IMPRESSIONS,
                mapOf(
                    FirebaseAnalyticsScreenParam.COUPON_INFO to (item.couponJanCode ?: item.couponId),
                    FirebaseAnalyticsScreenParam.STORE_ID to item.serialStoreId.toString()
                )
            )
            // buildValidityText yields a pair read as date text first and time text second, built
            // from the one-day flag, the validity window and the time-sale fields.
            val dateTime = buildValidityText(
                item.oneDayFlg, item.start, item.end,
                item.timeSaleFlg, item.timeSaleStart, item.timeSaleEnd
            )
            binding.itemCouponDateTime.text = dateTime.first
            binding.itemTime.text = dateTime.second
            // The divider is hidden only when both date and time texts are empty
            binding.groupDividerDateTime.isVisible = !(dateTime.first.isEmpty() && dateTime.second.isEmpty())
        } else {
            // The date and time texts are not cleared here, so a reused holder keeps earlier text,
            // but the divider hides it. The explanation group is hidden too.
            binding.groupDividerDateTime.isVisible = false
            binding.ticketComponent.binding.explanationGroup.isVisible = false
        }
        loadImage(item.image1, binding.ticketComponent.binding.productImage)
        binding.ticketComponent.bindLabels(item.labels)
        binding.couponHeader.setData(item.title)
        // Price parts arrive as a map read by fixed keys. A missing prefix, value or currency
        // becomes an empty string, while tax is passed on even when absent.
        val priceData = buildDiscountParams(item.isCouponFree, item.discountCode, item.discountValue, item.couponPriceTaxIncluded)
        binding.ticketComponent.bindPrices(
            priceData["KEY_PREFIX"] ?: "",
            priceData["KEY_DISCOUNT_VALUE"] ?: "",
            priceData["KEY_CURRENCY"] ?: "",
            priceData["KEY_TAX"]
        )
        binding.ticketComponent.setCouponRemnant(formatIntegerText(item.couponRemnant))
        binding.bottomView.setExpirationDate(item.expirationDate)
        binding.bottomView.setShowFavorite(item.showFavorite)
        // The listener is set again on every bind, so a recycled holder always calls the handler
        // from its latest bind.
        binding.bottomView.setOnFavoriteClickListener{ onFavoriteClick.invoke() }
        binding.bottomView.getFavoriteIcon().setImageResource(CouponUtils.favoriteIcon(item.isFavorite))
        // adapterPosition is read inside the click lambda, so the callback gets the holder's
        // position at tap time rather than at bind time.
        binding.bottomView.getItemCouponUnhold().setDebouncedClick { onItemClick?.invoke(item, adapterPosition) }
    }
}
