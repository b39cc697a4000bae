/*
 * Binds a held premium coupon card. Every bind sets the title with the detail button hidden, the
 * image, description, expiration date and favorite state. An impression bind also logs the coupon
 * to Alnovan and Firebase and fills the validity date and time row. The hold button's look is
 * fixed once in init, and its debounced click reports the item with the holder's current position.
 */
package com.torronor.majica.features.home.tabcoupon.list.viewholder

import analytics.FirebaseAnalyticsTracker
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.coupon4.CouponViewHolder
import com.torronor.majica.R
import com.torronor.majica.features.home.tabcoupon.list.HavingPremiumCouponItem
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import app.binding.coupon.HavingPremiumCouponBinding
import app.resetpassword2.CouponUtils
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.features.home.tabcoupon.list.CouponUI

class HavingPremiumCouponViewHolder(
    val binding: HavingPremiumCouponBinding,
    private val onItemClick: ((CouponUI, Int) -> Unit)?,
    private val analyticsTracker: FirebaseAnalyticsTracker?
) : CouponViewHolder(binding.root) {

    /**
     * The hold button's text, background and text colour are set once per holder, and bindView
     * never changes them, so they carry over when the holder is recycled.
     */
    init {
        binding.bottomView.getItemCouponUnhold().apply {
            text = context.getString(R.string.coupon_btn_hold_coupon)
            setBackgroundResource(R.drawable.bg_primary_50_button_release_coupon)
            setTextColor(ContextCompat.getColor(context, R.color.neutral100))
        }
    }

    fun bindView(item: HavingPremiumCouponItem, isImpression: Boolean, onFavoriteClick: () -> Unit) {
        binding.apply {
            couponHeader.apply {
                setData(item.title)
                // This is called on every bind, so the header's detail button stays hidden
                // whatever state a reused view carried.
                hideDetailButton()
            }
            loadImage(item.image1, couponTicketProductImg)
            couponDescription.text = item.description
            bottomView.setExpirationDate(item.expirationDate)
            if (isImpression) {
                AlnovanTracking.trackEventWithMap(
                    itemView.context,
                    "coupon.detail.screen",
                    mapOf(
                        "coupon_info" to (item.couponJanCode ?: item.couponId)
                    ),
                    false
                )
                analyticsTracker?.logEvent(
                    FirebaseAnalyticsEvent.IMPRESSIONS,
                    mapOf(
                        FirebaseAnalyticsScreenParam.COUPON_INFO to (item.couponJanCode ?: item.couponId),
                        FirebaseAnalyticsScreenParam.STORE_ID to item.serialStoreId.toString()
                    )
                )
                // buildValidityText pairs date text first with time text second, and a pair with
                // both texts empty hides the divider below.
                val dateTime = buildValidityText(
                    item.oneDayFlg, item.start, item.end,
                    item.timeSaleFlg, item.timeSaleStart, item.timeSaleEnd
                )
                itemCouponDateTime.text = dateTime.first
                itemTime.text = dateTime.second
                // The divider is hidden only when both date and time texts are empty
                groupDividerDateTime.isVisible = !(dateTime.first.isEmpty() && dateTime.second.isEmpty())
            } else {
                // Only the divider is hidden here. The date and time texts keep whatever a previous
                // bind wrote, and the explanation group is left alone.
                groupDividerDateTime.isVisible = false
            }
            bottomView.apply {
                setShowFavorite(item.showFavorite)
                getFavoriteIcon().setImageResource(CouponUtils.favoriteIcon(item.isFavorite))
                // The callback is passed straight through and replaced on every bind, so a
                // recycled holder never keeps an earlier item's handler.
                setOnFavoriteClickListener(onFavoriteClick)
            }
            // The premium item is passed where a CouponUI is expected, and adapterPosition is read
            // at tap time, not bind time.
            bottomView.getItemCouponUnhold().setDebouncedClick { onItemClick?.invoke(item, adapterPosition) }
        }
    }
}
