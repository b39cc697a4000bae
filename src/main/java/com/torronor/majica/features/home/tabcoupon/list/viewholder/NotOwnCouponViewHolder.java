/*
 * Fills a coupon card from a NotOwnCouponItemUI: product image, labels, title, price parts,
 * remaining count, status text, and the favorite icon with its two tap targets. When isFavourite
 * is true it also logs a coupon.detail.screen event and shows validity date and time text;
 * otherwise the date-time divider group is hidden. Image loading, validity text, discount parts
 * and number formatting come from helpers inherited from CouponViewHolder.
 */
package com.torronor.majica.features.home.tabcoupon.list.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.torronor.majica.features.home.tabcoupon.list.NotOwnCouponItemUI;
import com.torronor.majica.features.home.tabcoupon.widgets.CouponTicketComponent;
import com.torronor.majica.popinfo.sdk.AlnovanTracking;

import app.coupon4.CouponViewHolder;

import app.resetpassword2.CouponUtils;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import kotlin.Pair;

import kotlin.Unit;


import app.binding.coupon.CouponNotOwnBinding;

import app.navigation.signup.Navigator;

public final class NotOwnCouponViewHolder extends CouponViewHolder {

    public final CouponNotOwnBinding binding;

    public NotOwnCouponViewHolder(CouponNotOwnBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.couponHeader.getButtonDetail();
    }

    public final void bindItem(NotOwnCouponItemUI notOwnCouponItemUI, boolean isFavourite, Function0<Unit> onFavoriteClick) {
        // The event is logged on every bind with isFavourite true, so rebinding the same row logs
        // it again.
        if (isFavourite) {
            // The tracked coupon_info falls back to the coupon id when the JAN code is null.
            AlnovanTracking.INSTANCE.trackEventWithMap(itemView.getContext(), "coupon.detail.screen", java.util.Collections.singletonMap("coupon_info", notOwnCouponItemUI.getCouponJanCode() == null ? notOwnCouponItemUI.getCouponId() : notOwnCouponItemUI.getCouponJanCode()), Boolean.valueOf(false));
            // The pair holds the date text first and the time text second.
            Pair<String, String> buildAfterGetFavValidateText = buildValidityText(notOwnCouponItemUI.getOneDayFlg(), notOwnCouponItemUI.getStart(), notOwnCouponItemUI.getEnd(), notOwnCouponItemUI.getTimeSaleFlg(), notOwnCouponItemUI.getTimeSaleStart(), notOwnCouponItemUI.getTimeSaleEnd());
            binding.itemCouponDateTime.setText((CharSequence) buildAfterGetFavValidateText.getFirst());
            binding.itemTime.setText((CharSequence) buildAfterGetFavValidateText.getSecond());
            // Either text being non-empty shows the divider group; for example an empty date with
            // time "10:00" still shows it, and both empty hide it.
            if (((CharSequence) buildAfterGetFavValidateText.getFirst()).length() != 0
                    || ((CharSequence) buildAfterGetFavValidateText.getSecond()).length() != 0) {
                Group group = binding.groupDividerDateTime;
                group.setVisibility(View.VISIBLE);
            } else {
                Group group = binding.groupDividerDateTime;
                group.setVisibility(View.GONE);
            }
        } else {
            Group obj5 = binding.groupDividerDateTime;
            obj5.setVisibility(View.GONE);
        }
        String str2 = notOwnCouponItemUI.getImage1();
        AppCompatImageView appCompatImageView = binding.ticketComponent.getBinding().productImage;
        loadImage(str2, appCompatImageView);
        binding.ticketComponent.bindLabels(notOwnCouponItemUI.getLabels());
        binding.couponHeader.setData(notOwnCouponItemUI.getTitle());
        HashMap<String, String> buildPrices = buildDiscountParams(notOwnCouponItemUI.isCouponFree(), notOwnCouponItemUI.getDiscountCode(), notOwnCouponItemUI.getDiscountValue(), notOwnCouponItemUI.getCouponPriceTaxIncluded());
        CouponTicketComponent ticketComponent = binding.ticketComponent;
        String strPrefix = buildPrices.get("KEY_PREFIX");
        String strDiscountPrice = buildPrices.get("KEY_DISCOUNT_VALUE");
        String strCurrency = buildPrices.get("KEY_CURRENCY");
        // A missing prefix, discount value or currency becomes an empty string, while the tax
        // entry is passed on as it is and may be null.
        ticketComponent.bindPrices(strPrefix == null ? "" : strPrefix, strDiscountPrice == null ? "" : strDiscountPrice, strCurrency != null ? strCurrency : "", buildPrices.get("KEY_TAX"));
        binding.ticketComponent.setCouponRemnant(formatIntegerText(notOwnCouponItemUI.getCouponRemnant()));
        binding.couponStatus.setText(notOwnCouponItemUI.getStatusMsg());
        Group group2 = binding.groupFavorite;
        Navigator.setVisible(group2, notOwnCouponItemUI.getShowFavorite());
        AppCompatImageView appCompatImageView2 = binding.itemCouponFavorite;
        // The icon and its background both run the same onFavoriteClick, each through its own
        // throttled listener.
        Navigator.throttleClick(appCompatImageView2, v -> { new NotOwnCouponFavoriteIconClickListener(onFavoriteClick).invoke(); return Unit.INSTANCE; });
        View view = binding.itemCouponFavoriteBg;
        Navigator.throttleClick(view, v -> { new NotOwnCouponFavoriteBackgroundClickListener(onFavoriteClick).invoke(); return Unit.INSTANCE; });
        // The icon resource follows the item's own isFavorite, not the isFavourite parameter that
        // gates tracking and validity text above.
        binding.itemCouponFavorite.setImageResource(CouponUtils.favoriteIcon(notOwnCouponItemUI.isFavorite()));
    }
}
