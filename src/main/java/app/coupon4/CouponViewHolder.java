/*
 * Base RecyclerView holder for coupon rows that turns raw coupon fields into display text and
 * images, using the item view's Context for string resources and for Glide. formatIntegerText and
 * buildDiscountParams format numbers the same way. buildValidityText chooses a date and a title
 * prefix from the one-day flag. loadImage rewrites some relative paths before handing them to
 * Glide. The only state the methods read is context, so they can be called in any order while a
 * row is bound.
 */
package app.coupon4;


import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import com.torronor.majica.R;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Pair;

import kotlin.text.StringsKt;

/**
 * A ViewHolder for displaying a coupon item
 */
public class CouponViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken once from the item view. Every string lookup and the Glide request are tied to it, so
     * it lives as long as the view does.
     */
    public final Context context;

    public CouponViewHolder(View view) {
        super(view);

        context = view.getContext();
    }

    /**
     * Returns "" rather than null when number is null or the formatter returns null; otherwise the
     * decimal text goes through AppUtilsKt.toPriceString (thousands grouped).
     */
    public final String formatIntegerText(Integer number) {
        String formattedText;
        String text;

        if (number != null && (text = number.toString()) != null) {
            formattedText = AppUtilsKt.toPriceString(text);
        } else {
            formattedText = null;
        }

        return formattedText == null ? "" : formattedText;
    }

    /**
     * Load image into the given view.
     * @param url coupon image url
     * @param view specific where the image to put in
     */
    public final void loadImage(String url, ImageView view) {
        Logger2.INSTANCE.debug(("imageUrl: " + url));

        RequestManager requestManager = Glide.with(context);

        if (url == null) {
            url = "";
        }

        // Paths that contain "/p/" (case-sensitive) are made absolute: the part after the first
        // slash is appended to a fixed web host, so "img/p/a.png" becomes host + "p/a.png". Other
        // values go to Glide unchanged. The same drawable is shown while loading and when loading
        // fails.
        requestManager
                .load(StringsKt.contains(url, "/p/", false) ? "https://appweb.example/" + StringsKt.substringAfter(url, "/", url) : url)
                .placeholder(R.drawable.ic_coupon_empty)
                .error(R.drawable.ic_coupon_empty)
                .into(view);
    }

    /**
     * Returns a pair of the date text and a title made of the validity prefix followed by the
     * time-sale pattern. Null Boolean flags count as false, because Intrinsics.areEqual compares
     * them against Boolean.TRUE.
     */
    public final Pair<String, String> buildValidityText(
            Boolean isOneDay,
            String oneDayDate,
            String untilDatedDate,
            Boolean isTimeSale,
            String timeSaleStart,
            String timeSaleEnd
    ) {
        String date;
        String validityPrefix;
        String validUntil;

        // A one-day coupon reads oneDayDate and uses its own title; every other coupon reads
        // untilDatedDate. A null date becomes an empty string.
        if (Intrinsics.areEqual(isOneDay, Boolean.TRUE)) {
            validUntil = oneDayDate == null ? "" : oneDayDate;
            validityPrefix = context.getString(R.string.coupon_detail_title_end_date_for_one_day);
        } else {
            validUntil = untilDatedDate == null ? "" : untilDatedDate;
            validityPrefix = context.getString(R.string.title_coupon_processing_until);
        }

        // The pattern is empty unless isTimeSale is TRUE. Start and end are passed as given, and
        // getString formats through String.format, so a null bound prints as "null".
        String timeSalePattern = Intrinsics.areEqual(isTimeSale, Boolean.TRUE) ? context.getString(
                R.string.time_sale_coupon_pattern,
                timeSaleStart,
                timeSaleEnd) : "";

        // Only the one-day date is parsed as yyyy/MM/dd and reformatted, with the raw text passed
        // as formatDate's second argument; the until-date is shown exactly as received.
        if (Intrinsics.areEqual(isOneDay, Boolean.TRUE)) {
            date = AppUtilsKt.formatDate(AppUtilsKt.parseDate(validUntil, "yyyy/MM/dd"), validUntil);
        } else {
            date = validUntil;
        }

        return new Pair<>(date, ("" + validityPrefix + timeSalePattern));
    }

    /**
     * Create prefix, discount value, currency, and tax.
     * @param isPrepaidCoupon boolean
     * @param couponType coupon category
     * @param value voucher value
     * @param tax tax value
     * @return [HashMap] include prefix, discount value, currency, and tax in string.
     */
    public final HashMap<String, String> buildDiscountParams(
            boolean isPrepaidCoupon,
            String couponType,
            Integer value,
            Long tax
    ) {
        // Which keys appear depends on the branch. Prepaid gives only KEY_DISCOUNT_VALUE and
        // KEY_PREFIX. Every other case adds KEY_CURRENCY, and code "6" also adds KEY_TAX.
        HashMap<String, String> parsedDiscountMap = new HashMap<>();

        Logger2.INSTANCE.debug(("discountCode: " + couponType));

        // The prepaid case ignores couponType, value and tax, and shows a fixed free-price text in
        // place of a number.
        if (isPrepaidCoupon) {
            String discountParams = context.getString(R.string.coupon_detail_title_price_free);
            parsedDiscountMap.put("KEY_DISCOUNT_VALUE", discountParams);
            String prefix = context.getString(R.string.desc_prefix_type_coupon_price);
            parsedDiscountMap.put("KEY_PREFIX", prefix);
        } else {
            String prefix;
            String baseCurrency;
            String optionParams;
            // Only set for type "6"; the map gets a KEY_TAX entry only when this is not null
            String afterOptionString = null;

            // A null couponType maps to the empty string and so to the default branch, which
            // leaves prefix and currency empty but still fills in the value.
            switch (couponType == null ? "" : couponType) {
                case "4":
                    prefix = context.getString(R.string.desc_from_shop_front_price);
                    baseCurrency = context.getString(R.string.desc_coupon_format_pull_type);
                    optionParams = context.getString(R.string.desc_coupon_format_pull_alias);
                    break;
                case "5":
                    prefix = context.getString(R.string.desc_from_shop_front_price);
                    baseCurrency = context.getString(R.string.desc_coupon_format_discount_type);
                    optionParams = context.getString(R.string.desc_coupon_format_pull_alias);
                    break;
                case "6":
                    prefix = context.getString(R.string.desc_prefix_type_coupon_price);
                    baseCurrency = context.getString(R.string.title_majica_detail_money_japan);
                    // The tax suffix is filled in only for a non-zero tax: tax 1200 goes through
                    // toPriceString and then into the tax format string. A null or zero tax gives
                    // an empty suffix, so KEY_TAX is still present for code "6".
                    if (tax != null && (int) tax.longValue() != 0) {
                        String formatText = context.getString(R.string.coupon_detail_title_price_tax);

                        String formattedTax = AppUtilsKt.toPriceString(tax.toString());

                        afterOptionString = String.format(formatText, Arrays.copyOf(new Object[]{formattedTax}, 1));
                    } else {
                        afterOptionString = "";
                    }
                    optionParams = "";
                    break;
                case "0":
                    prefix = context.getString(R.string.desc_prefix_point);
                    baseCurrency = context.getString(R.string.desc_item_category_point);
                    optionParams = "";
                    break;
                default:
                    prefix = "";
                    baseCurrency = "";
                    optionParams = "";
                    break;
            }

            // A null value gives an empty KEY_DISCOUNT_VALUE rather than a missing key; value 3000
            // becomes the price-formatted text of "3000".
            String discountValue = null;
            if (value != null) {
                String discountText = value.toString();
                if (discountText != null) {
                    discountValue = AppUtilsKt.toPriceString(discountText);
                }
            }

            parsedDiscountMap.put("KEY_PREFIX", prefix);
            parsedDiscountMap.put("KEY_DISCOUNT_VALUE", discountValue != null ? discountValue : "");
            // Currency text is the unit string followed by the option string, which is empty for
            // codes "6" and "0" and for the default branch.
            parsedDiscountMap.put("KEY_CURRENCY", baseCurrency + optionParams);
            if (afterOptionString != null) {
                parsedDiscountMap.put("KEY_TAX", afterOptionString);
            }
        }

        return parsedDiscountMap;
    }
}
