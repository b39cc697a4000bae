/*
 * Fills a coupon card from a PremiumCouponUnreachableItemUI: title with the detail button hidden,
 * product image, description, status text, an optional validity block, and the favorite icon with
 * its two tap targets. showDetail gates both a coupon.detail.screen tracking event and the
 * validity date and time text; without it the date-time divider group is hidden. No prices or
 * labels are bound for this card.
 */
package com.torronor.majica.features.home.tabcoupon.list.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponUnreachableItemUI;
import com.torronor.majica.popinfo.sdk.AlnovanTracking;

import app.coupon4.CouponViewHolder;

import app.resetpassword2.CouponUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import kotlin.Unit;


import app.binding.coupon.PremiumCouponUnreachableBinding;

import app.navigation.signup.Navigator;

public final class PremiumCouponUnreachableViewHolder extends CouponViewHolder {

    public final PremiumCouponUnreachableBinding binding;

    public PremiumCouponUnreachableViewHolder(PremiumCouponUnreachableBinding premiumCouponUnreachableBinding) {
        super(premiumCouponUnreachableBinding.getRoot());
        this.binding = premiumCouponUnreachableBinding;
    }

    public final void bindItem(PremiumCouponUnreachableItemUI premiumCouponUnreachableItemUI, boolean showDetail, Function0<Unit> function0) {
        Group obj2;
        binding.couponHeader.setData(premiumCouponUnreachableItemUI.getTitle());
        // Hidden on every bind, so no row of this type offers the detail button.
        binding.couponHeader.hideDetailButton();
        String imageUrl = premiumCouponUnreachableItemUI.getImage1();
        AppCompatImageView productImg = binding.couponTicketProductImg;
        loadImage(imageUrl, productImg);
        binding.couponDescription.setText(premiumCouponUnreachableItemUI.getDescription());
        binding.couponStatus.setText(premiumCouponUnreachableItemUI.getStatusMsg());
        // The event fires on each bind with showDetail true, so rebinding the same row logs it
        // again.
        if (showDetail) {
            // The tracked coupon_info falls back to the coupon id when the JAN code is null.
            AlnovanTracking.INSTANCE.trackEventWithMap(itemView.getContext(), "coupon.detail.screen", java.util.Collections.singletonMap("coupon_info", premiumCouponUnreachableItemUI.getCouponJanCode() == null ? premiumCouponUnreachableItemUI.getCouponId() : premiumCouponUnreachableItemUI.getCouponJanCode()), Boolean.valueOf(false));
            // The pair holds the date text first and the time text second.
            Pair<String, String> buildAfterGetFavValidateText = buildValidityText(premiumCouponUnreachableItemUI.getOneDayFlg(), premiumCouponUnreachableItemUI.getStart(), premiumCouponUnreachableItemUI.getEnd(), premiumCouponUnreachableItemUI.getTimeSaleFlg(), premiumCouponUnreachableItemUI.getTimeSaleStart(), premiumCouponUnreachableItemUI.getTimeSaleEnd());
            binding.itemCouponDateTime.setText((CharSequence) buildAfterGetFavValidateText.getFirst());
            binding.itemTime.setText((CharSequence) buildAfterGetFavValidateText.getSecond());
            // Either text being non-empty shows the divider group; for example an empty date with
            // time "10:00" still shows it, and both empty hide it.
            if (((CharSequence) buildAfterGetFavValidateText.getFirst()).length() != 0
                    || ((CharSequence) buildAfterGetFavValidateText.getSecond()).length() != 0) {
                obj2 = binding.groupDividerDateTime;
                obj2.setVisibility(View.VISIBLE);
            } else {
                obj2 = binding.groupDividerDateTime;
                obj2.setVisibility(View.GONE);
            }
        } else {
            obj2 = binding.groupDividerDateTime;
            obj2.setVisibility(View.GONE);
        }
        Group favoriteGroup = binding.groupFavorite;
        Navigator.setVisible(favoriteGroup, premiumCouponUnreachableItemUI.getShowFavorite());
        // The icon is taken from the item's isFavorite at bind time; the click handlers below
        // receive only function0, not the icon view.
        binding.itemCouponFavorite.setImageResource(CouponUtils.favoriteIcon(premiumCouponUnreachableItemUI.isFavorite()));
        AppCompatImageView favoriteIcon = binding.itemCouponFavorite;
        // Icon and background both run function0, each through its own throttled listener.
        Navigator.throttleClick(favoriteIcon, v -> { new PremiumCouponUnreachableFavoriteIconClickListener(function0).invoke(); return Unit.INSTANCE; });
        View favoriteBg = binding.itemCouponFavoriteBg;
        Navigator.throttleClick(favoriteBg, v -> { new PremiumCouponUnreachableFavoriteBackgroundClickListener(function0).invoke(); return Unit.INSTANCE; });
    }
}
