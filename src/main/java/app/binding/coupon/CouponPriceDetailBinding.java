/*
 * Binds the price coupon-detail layout to typed references for two inner LinearLayouts and five
 * text views that show sale dates, times and usage notes. inflate creates the tree from its layout
 * resource and delegates to bind, which can also wrap a tree inflated elsewhere. bind checks
 * twelve child ids in sequence and throws NullPointerException on the first one that is absent.
 * All twelve must therefore be present for binding to succeed, including those the constructor
 * does not receive. The root is cast to LinearLayout only after every lookup has succeeded.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.torronor.majica.R;

public final class CouponPriceDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Holds the child found under the id layoutNeedShowWithStaff.
     */
    @NonNull
    public final LinearLayout staffNoticeLayout;

    /**
     * Holds the child found under the id layoutTimeSale.
     */
    @NonNull
    public final LinearLayout timeSaleLayout;

    /**
     * Holds the child found under the id textViewDesCanUseWithAnotherCoupon.
     */
    @NonNull
    public final AppCompatTextView canUseWithAnotherCouponText;

    @NonNull
    public final AppCompatTextView endDateText;

    @NonNull
    public final AppCompatTextView endDateTitleText;

    @NonNull
    public final AppCompatTextView startDateText;

    /**
     * Holds the child found under the id textViewTime.
     */
    @NonNull
    public final AppCompatTextView timeText;

    public CouponPriceDetailBinding(
        @NonNull LinearLayout root,
        @NonNull LinearLayout staffNoticeLayout,
        @NonNull LinearLayout timeSaleLayout,
        @NonNull AppCompatTextView canUseWithAnotherCouponText,
        @NonNull AppCompatTextView endDateText,
        @NonNull AppCompatTextView endDateTitleText,
        @NonNull AppCompatTextView startDateText,
        @NonNull AppCompatTextView timeText) {
        this.root = root;
        this.staffNoticeLayout = staffNoticeLayout;
        this.timeSaleLayout = timeSaleLayout;
        this.canUseWithAnotherCouponText = canUseWithAnotherCouponText;
        this.endDateText = endDateText;
        this.endDateTitleText = endDateTitleText;
        this.startDateText = startDateText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CouponPriceDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach set to false still uses parent to build layout params, and it
        // returns the layout's own root, which bind expects.
        final View root = inflater.inflate(R.layout.layout_price_coupon_detail_mogiri, parent, false);
        // A null parent combined with attachToParent set to true throws NullPointerException here,
        // despite the @Nullable annotation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponPriceDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that the exception message reports the resource
        // name of the lookup that failed.
        int id;

        // Removing this view from the layout makes bind throw, even though no field of the binding
        // refers to it.
        id = R.id.imageViewNeedShowWithStaff;
        final AppCompatImageView imageViewNeedShowWithStaff = (AppCompatImageView) ViewBindings
            .findChildViewById(rootView, id);
        if (imageViewNeedShowWithStaff == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Lookups run in this fixed order. If both layoutDateSale and textViewTime were missing,
        // only layoutDateSale would be reported, because its check comes first.
        id = R.id.layoutDateSale;
        final LinearLayout layoutDateSale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutDateSale == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layoutNeedShowWithStaff;
        final LinearLayout layoutNeedShowWithStaff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutNeedShowWithStaff == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layoutTimeSale;
        final LinearLayout layoutTimeSale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutTimeSale == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewDesCanUseWithAnotherCoupon;
        final AppCompatTextView textViewDesCanUseWithAnotherCoupon = (AppCompatTextView) ViewBindings
            .findChildViewById(rootView, id);
        if (textViewDesCanUseWithAnotherCoupon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewDesNeedShowWithStaff;
        final AppCompatTextView textViewDesNeedShowWithStaff = (AppCompatTextView) ViewBindings
            .findChildViewById(rootView, id);
        if (textViewDesNeedShowWithStaff == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewEndDate;
        final AppCompatTextView textViewEndDate = (AppCompatTextView) ViewBindings
            .findChildViewById(rootView, id);
        if (textViewEndDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewEndDateTitle;
        final AppCompatTextView textViewEndDateTitle = (AppCompatTextView) ViewBindings
            .findChildViewById(rootView, id);
        if (textViewEndDateTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Holds the child found under the id textViewStartDate, which the constructor stores as
        // startDateText.
        id = R.id.textViewStartDate;
        final AppCompatTextView textViewStartDate = (AppCompatTextView) ViewBindings
                .findChildViewById(rootView, id);
        if (textViewStartDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewStartDateTitle;
        final AppCompatTextView textViewStartDateTitle = (AppCompatTextView) ViewBindings
                .findChildViewById(rootView, id);
        if (textViewStartDateTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewTime;
        final AppCompatTextView textViewTime = (AppCompatTextView) ViewBindings
                .findChildViewById(rootView, id);
        if (textViewTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewTimeTitle;
        final AppCompatTextView textViewTimeTitle = (AppCompatTextView) ViewBindings
                .findChildViewById(rootView, id);
        if (textViewTimeTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast happens here, so a root that is not a LinearLayout gets through all twelve
        // lookups and then fails with ClassCastException.
        return new CouponPriceDetailBinding(
            (LinearLayout) rootView,
            layoutNeedShowWithStaff,
            layoutTimeSale,
            textViewDesCanUseWithAnotherCoupon,
            textViewEndDate,
            textViewEndDateTitle,
            textViewStartDate,
            textViewTime);
    }
}
