package com.torronor.majica.features.home.tabcoupon.list.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponUnreachableItemUI;
import com.torronor.majica.popinfo.sdk.AlnovanTracking;

import app.coupon4.CouponViewHolder;

import app.resetpassword2.CouponUtils;

import functions.Function0;

import kotlin.Pair;

import lang.Unit;


import app.binding.coupon.PremiumCouponUnreachableBinding;

import app.navigation.signup.Navigator;

/**
 * Binds a PremiumCouponUnreachableItemUI. It has no discount or remnant fields, and the header's
 * detail button is hidden.
 */
public final class PremiumCouponUnreachableViewHolder extends CouponViewHolder {

    public final PremiumCouponUnreachableBinding binding;

    public PremiumCouponUnreachableViewHolder(PremiumCouponUnreachableBinding premiumCouponUnreachableBinding) {
        super(premiumCouponUnreachableBinding.root);
        this.binding = premiumCouponUnreachableBinding;
    }

    public final void bindItem(PremiumCouponUnreachableItemUI premiumCouponUnreachableItemUI, boolean showDetail, Function0<Unit> function0) {
        Group obj2;
        binding.couponHeader.setData(premiumCouponUnreachableItemUI.headerData);
        // Hidden right after setData on every bind.
        binding.couponHeader.hideDetailButton();
        String imageUrl = premiumCouponUnreachableItemUI.imageUrl;
        AppCompatImageView productImg = binding.couponTicketProductImg;
        loadImage(imageUrl, productImg);
        binding.couponDescription.setText(premiumCouponUnreachableItemUI.description);
        binding.couponStatus.setText(premiumCouponUnreachableItemUI.status);
        // Tracking and validity text are handled only when showDetail is true. Otherwise the
        // divider is hidden and both date texts are left unchanged.
        if (showDetail) {
            // The tracked coupon_info falls back to the item id when couponInfo is null.
            AlnovanTracking.instance.trackEventWithMap(this.a.getContext(), "coupon.detail.screen", java.util.Collections.singletonMap("coupon_info", premiumCouponUnreachableItemUI.couponInfo == null ? premiumCouponUnreachableItemUI.id : premiumCouponUnreachableItemUI.couponInfo), Boolean.valueOf(false));
            Pair<String, String> buildAfterGetFavValidateText = buildValidityText(premiumCouponUnreachableItemUI.validFrom, premiumCouponUnreachableItemUI.validTo, premiumCouponUnreachableItemUI.validFromTime, premiumCouponUnreachableItemUI.validToTime, premiumCouponUnreachableItemUI.validDays, premiumCouponUnreachableItemUI.validityNote);
            binding.itemCouponDateTime.setText((CharSequence) buildAfterGetFavValidateText.v);
            binding.itemTime.setText((CharSequence) buildAfterGetFavValidateText.w);
            // The divider shows when either the date or the time string is non-empty.
            if (((CharSequence) buildAfterGetFavValidateText.v).length() != 0
                    || ((CharSequence) buildAfterGetFavValidateText.w).length() != 0) {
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
        Navigator.setVisible(favoriteGroup, premiumCouponUnreachableItemUI.showFavorite);
        // The icon is set from isFavorite on every bind, before the click handlers are attached.
        binding.itemCouponFavorite.setImageResource(CouponUtils.favoriteIcon(premiumCouponUnreachableItemUI.isFavorite));
        AppCompatImageView favoriteIcon = binding.itemCouponFavorite;
        // The icon and its background both run function0 when tapped.
        Navigator.throttleClick(favoriteIcon, new PremiumCouponUnreachableViewHolder$setOnFavoriteClickListener$1(function0));
        View favoriteBg = binding.itemCouponFavoriteBg;
        Navigator.throttleClick(favoriteBg, new PremiumCouponUnreachableViewHolder$setOnFavoriteClickListener$2(function0));
    }
}
