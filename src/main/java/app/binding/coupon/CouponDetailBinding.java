/*
 * Holds typed references to the views of the fragment_coupon_detail layout, so callers read fields
 * instead of searching the view tree. inflate builds the layout, optionally adds it to a parent,
 * and hands the new view to bind. bind looks up each required view by id in a fixed order and
 * wraps each included sub-layout in its own binding. It builds the instance only when every lookup
 * succeeds; the first view that is not found stops the search with a NullPointerException naming
 * its id. Every field is final and set once in the constructor, so one binding describes exactly
 * one inflated tree.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

import app.ui.binding.ToolbarHeaderBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the coupon detail fragment layout.
 */
public final class CouponDetailBinding implements ViewBinding {

    /**
     * Top-level view of the layout: bind casts the rootView it was given and stores it here, so
     * this is the caller's own view object, and getRoot returns it.
     */
    public final ConstraintLayout root;

    public final FrameLayout buttonFavorite;

    public final View divider;

    public final AppCompatImageView imageViewCoupon;

    public final AppCompatImageView imageViewFavorite;

    public final AppCompatImageView imageViewStore;

    /**
     * Nested binding over the view whose id is layoutCouponDetailMogiri; the field name differs
     * from that id, so search by the id when editing the layout.
     */
    public final CouponPriceDetailBinding couponDetailMogiri;

    /**
     * Nested binding over the view with id layoutCouponDetailSale, built by
     * PriceCouponDetailSaleBinding.bind.
     */
    public final PriceCouponDetailSaleBinding couponDetailSale;

    public final LinearLayout layoutEmpty;

    /**
     * Header sub-layout wrapped in ToolbarHeaderBinding from app.ui.binding, found by the id
     * layoutHeader.
     */
    public final ToolbarHeaderBinding layoutHeader;

    /**
     * Nested CouponSaleButtonBinding over the view with id layoutHoldCoupon; the binding class
     * name and the field name differ, so match them through the id.
     */
    public final CouponSaleButtonBinding layoutHoldCoupon;

    public final CouponPolicyBinding layoutPolicy;

    /**
     * Inner LinearLayout found by id, distinct from root, which is the layout's top-level view
     * itself.
     */
    public final LinearLayout layoutRoot;

    public final RelativeLayout layoutStatus;

    public final LinearLayout layoutStore;

    public final ConstraintLayout layoutTitle;

    public final AppCompatTextView textViewEnd;

    public final AppCompatTextView textViewStatusMsg;

    public final AppCompatTextView textViewStatusMsgDesc;

    public final AppCompatTextView textViewStoreName;

    public final AppCompatTextView textViewTitle;

    /**
     * Stores each argument as given, with no null checks. bind calls this only after all of its
     * lookups have returned non-null; a direct caller gets no such check.
     */
    public CouponDetailBinding(ConstraintLayout root, FrameLayout buttonFavorite, View divider, AppCompatImageView imageViewCoupon, AppCompatImageView imageViewFavorite, AppCompatImageView imageViewStore, CouponPriceDetailBinding couponDetailMogiri, PriceCouponDetailSaleBinding couponDetailSale, LinearLayout layoutEmpty, ToolbarHeaderBinding layoutHeader, CouponSaleButtonBinding layoutHoldCoupon, CouponPolicyBinding layoutPolicy, LinearLayout layoutRoot, RelativeLayout layoutStatus, LinearLayout layoutStore, ConstraintLayout layoutTitle, AppCompatTextView textViewEnd, AppCompatTextView textViewStatusMsg, AppCompatTextView textViewStatusMsgDesc, AppCompatTextView textViewStoreName, AppCompatTextView textViewTitle) {
        this.root = root;
        this.buttonFavorite = buttonFavorite;
        this.divider = divider;
        this.imageViewCoupon = imageViewCoupon;
        this.imageViewFavorite = imageViewFavorite;
        this.imageViewStore = imageViewStore;
        this.couponDetailMogiri = couponDetailMogiri;
        this.couponDetailSale = couponDetailSale;
        this.layoutEmpty = layoutEmpty;
        this.layoutHeader = layoutHeader;
        this.layoutHoldCoupon = layoutHoldCoupon;
        this.layoutPolicy = layoutPolicy;
        this.layoutRoot = layoutRoot;
        this.layoutStatus = layoutStatus;
        this.layoutStore = layoutStore;
        this.layoutTitle = layoutTitle;
        this.textViewEnd = textViewEnd;
        this.textViewStatusMsg = textViewStatusMsg;
        this.textViewStatusMsgDesc = textViewStatusMsgDesc;
        this.textViewStoreName = textViewStoreName;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Builds the layout and binds it in one step. Missing-id and wrong-class failures from bind
     * surface here, at inflation time.
     */
    public static CouponDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the inflater only uses parent for layout
        // parameters. The inflater therefore returns the layout's own root rather than parent,
        // which the cast in bind depends on.
        final View view = inflater.inflate(com.torronor.majica.R.layout.fragment_coupon_detail, parent, false);
        // Attaches by hand when asked. With attachToParent true and a null parent, the addView
        // call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup is nested inside the previous success check, and the constructor is reached only
     * at the innermost level. viewIdResId is set before every lookup, so when one returns null,
     * control falls straight to the throw with that id still held. Example: if imageViewStore is
     * absent, the four earlier lookups succeed, viewIdResId holds R.id.imageViewStore, and the
     * message ends with its resource name in the form package:id/imageViewStore.
     */
    public static CouponDetailBinding bind(View rootView) {
        // The only state the failure path reads; it always holds the id of the lookup most
        // recently attempted.
        int viewIdResId = R.id.buttonFavorite;
        // Property: buttonFavorite
        FrameLayout buttonFavorite = (FrameLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
        // ViewBindings.findChildViewById returns null when no view under rootView carries this id.
        // There is no else branch, so a miss skips every deeper block.
        if (buttonFavorite != null) {
            viewIdResId = R.id.divider;
            // Kept as a plain View, so any view class with this id is accepted without a cast.
            View divider = ViewBindings.findChildViewById(rootView, viewIdResId);
            if (divider != null) {
                // The lookups below cast to each field's declared type. A view of another class
                // that has a matching id throws ClassCastException instead of the missing-view
                // error.
                viewIdResId = R.id.imageViewCoupon;
                // Property: imageViewCoupon
                AppCompatImageView imageViewCoupon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewIdResId);
                if (imageViewCoupon != null) {
                    viewIdResId = R.id.imageViewFavorite;
                    // Property: imageViewFavorite
                    AppCompatImageView imageViewFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewIdResId);
                    if (imageViewFavorite != null) {
                        viewIdResId = R.id.imageViewStore;
                        // Property: imageViewStore
                        AppCompatImageView imageViewStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewIdResId);
                        if (imageViewStore != null) {
                            viewIdResId = R.id.layoutCouponDetailMogiri;
                            // Property: couponDetailMogiri
                            View viewCouponDetailMogiri = ViewBindings.findChildViewById(rootView, viewIdResId);
                            // An included sub-layout is first located as a plain View and then
                            // handed to its own binding class.
                            if (viewCouponDetailMogiri != null) {
                                // The nested bind runs before any later lookup here, so anything
                                // it throws propagates out of this method before the remaining
                                // views are checked.
                                CouponPriceDetailBinding couponDetailMogiri =
                                        CouponPriceDetailBinding.bind(viewCouponDetailMogiri); // Nested Binding
                                viewIdResId = R.id.layoutCouponDetailSale;
                                // Property: couponDetailSale
                                View viewCouponDetailSale = ViewBindings.findChildViewById(rootView, viewIdResId);
                                if (viewCouponDetailSale != null) {
                                    // Wrapped in the same way as couponDetailMogiri, using the
                                    // view found under layoutCouponDetailSale.
                                    PriceCouponDetailSaleBinding couponDetailSale =
                                            PriceCouponDetailSaleBinding.bind(viewCouponDetailSale); // Nested Binding
                                    viewIdResId = R.id.layoutEmpty;
                                    // Property: layoutEmpty
                                    LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                    if (layoutEmpty != null) {
                                        viewIdResId = R.id.layoutHeader;
                                        // Property: layoutHeader
                                        View viewLayoutHeader = ViewBindings.findChildViewById(rootView, viewIdResId);
                                        if (viewLayoutHeader != null) {
                                            // Header binding built from the view with id
                                            // layoutHeader. Whatever it requires is checked inside
                                            // its own bind.
                                            ToolbarHeaderBinding layoutHeader =
                                                    ToolbarHeaderBinding.bind(viewLayoutHeader); // Nested Binding
                                            viewIdResId = R.id.layoutHoldCoupon;
                                            // Property: layoutHoldCoupon
                                            View viewLayoutHoldCoupon = ViewBindings.findChildViewById(rootView, viewIdResId);
                                            if (viewLayoutHoldCoupon != null) {
                                                // The hold-coupon area becomes a
                                                // CouponSaleButtonBinding; its inner views are
                                                // resolved by that class.
                                                CouponSaleButtonBinding layoutHoldCoupon =
                                                        CouponSaleButtonBinding.bind(viewLayoutHoldCoupon); // Nested Binding
                                                viewIdResId = R.id.layoutPolicy;
                                                // Property: layoutPolicy
                                                View viewLayoutPolicy = ViewBindings.findChildViewById(rootView, viewIdResId);
                                                if (viewLayoutPolicy != null) {
                                                    // Policy sub-layout wrapped in CouponPolicyBinding
                                                    // before the plain view lookups that follow.
                                                    CouponPolicyBinding layoutPolicy =
                                                            CouponPolicyBinding.bind(viewLayoutPolicy); // Nested Binding
                                                    viewIdResId = R.id.layoutRoot;
                                                    LinearLayout layoutRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                    if (layoutRoot != null) {
                                                        viewIdResId = R.id.layoutScrollView;
                                                        // The layout must contain a ScrollView with id
                                                        // layoutScrollView for bind to succeed, yet it is
                                                        // not passed to the constructor, so no field exposes
                                                        // it.
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                        if (scrollView != null) {
                                                            viewIdResId = R.id.layoutStatus;
                                                            RelativeLayout layoutStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                            if (layoutStatus != null) {
                                                                viewIdResId = R.id.layoutStore;
                                                                LinearLayout layoutStore = (LinearLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                if (layoutStore != null) {
                                                                    viewIdResId = R.id.layoutTitle;
                                                                    ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                    if (layoutTitle != null) {
                                                                        viewIdResId = R.id.rootStatus;
                                                                        // rootStatus is required in the same way as
                                                                        // scrollView: checked for presence and type but not
                                                                        // stored.
                                                                        RelativeLayout rootStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                        if (rootStatus != null) {
                                                                            viewIdResId = R.id.textViewEmpty;
                                                                            // textViewEmpty must be present and be an
                                                                            // AppCompatTextView, but the binding keeps no field
                                                                            // for it.
                                                                            AppCompatTextView textViewEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                            if (textViewEmpty != null) {
                                                                                viewIdResId = R.id.textViewEnd;
                                                                                // Property: textViewEnd
                                                                                AppCompatTextView textViewEnd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                                if (textViewEnd != null) {
                                                                                    viewIdResId = R.id.textViewStatusMsg;
                                                                                    // Property: textViewStatusMsg
                                                                                    AppCompatTextView textViewStatusMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                                    if (textViewStatusMsg != null) {
                                                                                        viewIdResId = R.id.textViewStatusMsgDesc;
                                                                                        // Property: textViewStatusMsgDesc
                                                                                        AppCompatTextView textViewStatusMsgDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                                        if (textViewStatusMsgDesc != null) {
                                                                                            viewIdResId = R.id.textViewStoreName;
                                                                                            // Property: textViewStoreName
                                                                                            AppCompatTextView textViewStoreName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                                            if (textViewStoreName != null) {
                                                                                                viewIdResId = R.id.textViewTitle;
                                                                                                // Property: textViewTitle
                                                                                                AppCompatTextView textViewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                                                if (textViewTitle != null) {

                                                                                                    // Reached only when every lookup above returned
                                                                                                    // non-null. Casting rootView to ConstraintLayout
                                                                                                    // throws ClassCastException if the layout's
                                                                                                    // top-level element is another class. The arguments
                                                                                                    // follow the constructor's parameter order and leave
                                                                                                    // out scrollView, rootStatus and textViewEmpty.
                                                                                                    return new CouponDetailBinding((ConstraintLayout) rootView, buttonFavorite, divider, imageViewCoupon, imageViewFavorite, imageViewStore, couponDetailMogiri, couponDetailSale, layoutEmpty, layoutHeader, layoutHoldCoupon, layoutPolicy, layoutRoot, layoutStatus, layoutStore, layoutTitle, textViewEnd, textViewStatusMsg, textViewStatusMsgDesc, textViewStoreName, textViewTitle);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. getResourceName turns the numeric id into its
        // package:type/entry name so the message identifies the view.
        final String missingId = rootView.getResources().getResourceName(viewIdResId);
        // Reports a layout mismatch when binding, as a NullPointerException, rather than leaving a
        // null field to fail later.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
