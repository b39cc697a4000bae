/*
 * Holds typed references to the views of the fragment_coupon_process layout. inflate creates the
 * view and passes it to bind, which resolves every required view by id in a fixed order and wraps
 * included sub-layouts in their own bindings. The first view that is not found ends the search
 * with a NullPointerException carrying that view's resource name. Its fields match
 * CouponDetailBinding, except that layoutButtonCoupon, a CouponProcessButtonBinding, replaces the
 * sale-price and hold-coupon sub-bindings.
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
 * View binding for the coupon process fragment layout.
 */
public final class CouponProcessBinding implements ViewBinding {

    /**
     * The layout's top-level view, obtained by casting the rootView passed to bind, and the value
     * getRoot returns.
     */
    public final ConstraintLayout root;

    public final FrameLayout buttonFavorite;

    public final View divider;

    public final AppCompatImageView imageViewCoupon;

    public final AppCompatImageView imageViewFavorite;

    public final AppCompatImageView imageViewStore;

    /**
     * Nested binding for the button area, found under id layoutButtonCoupon and built before the
     * price sub-layout.
     */
    public final CouponProcessButtonBinding layoutButtonCoupon;

    /**
     * Nested CouponPriceDetailBinding over the view with id layoutCouponDetailMogiri; the field
     * and the id use different names.
     */
    public final CouponPriceDetailBinding couponDetailMogiri;

    public final LinearLayout layoutEmpty;

    /**
     * Header sub-layout wrapped in ToolbarHeaderBinding, found under the id layoutHeader.
     */
    public final ToolbarHeaderBinding layoutHeader;

    public final CouponPolicyBinding layoutPolicy;

    /**
     * Inner LinearLayout with id layoutRoot, separate from root, which is the top-level view.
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
     * Assigns each argument without checking it. Only bind guarantees that all of them are
     * non-null.
     */
    public CouponProcessBinding(ConstraintLayout root, FrameLayout buttonFavorite, View divider, AppCompatImageView imageViewCoupon, AppCompatImageView imageViewFavorite, AppCompatImageView imageViewStore, CouponProcessButtonBinding layoutButtonCoupon, CouponPriceDetailBinding couponDetailMogiri, LinearLayout layoutEmpty, ToolbarHeaderBinding layoutHeader, CouponPolicyBinding layoutPolicy, LinearLayout layoutRoot, RelativeLayout layoutStatus, LinearLayout layoutStore, ConstraintLayout layoutTitle, AppCompatTextView textViewEnd, AppCompatTextView textViewStatusMsg, AppCompatTextView textViewStatusMsgDesc, AppCompatTextView textViewStoreName, AppCompatTextView textViewTitle) {
        this.root = root;
        this.buttonFavorite = buttonFavorite;
        this.divider = divider;
        this.imageViewCoupon = imageViewCoupon;
        this.imageViewFavorite = imageViewFavorite;
        this.imageViewStore = imageViewStore;
        this.layoutButtonCoupon = layoutButtonCoupon;
        this.couponDetailMogiri = couponDetailMogiri;
        this.layoutEmpty = layoutEmpty;
        this.layoutHeader = layoutHeader;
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
     * Inflates fragment_coupon_process and binds it immediately, so a layout that lacks a required
     * id fails here.
     */
    public static CouponProcessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the layout root;
        // parent is used only for layout parameters.
        final View view = inflater.inflate(com.torronor.majica.R.layout.fragment_coupon_process, parent, false);
        // Manual attachment after inflation. A true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups are nested, so reaching the constructor proves that every required view exists.
     * Before each lookup, viewIdResId is overwritten, which lets the failure path report exactly
     * the id that missed. Example: if layoutPolicy is missing, the lookups from buttonFavorite to
     * layoutHeader succeed, viewIdResId holds R.id.layoutPolicy, and the exception message carries
     * its resource name.
     */
    public static CouponProcessBinding bind(View rootView) {
        // Tracks the id currently being searched for; only the failure branch reads it.
        int viewIdResId = R.id.buttonFavorite;
        // Property: buttonFavorite
        FrameLayout buttonFavorite = (FrameLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
        // A null from findChildViewById means no view under rootView has this id. Control then
        // skips to the throw at the end.
        if (buttonFavorite != null) {
            viewIdResId = R.id.divider;
            // Stored as a plain View, so the divider may be of any view class.
            View divider = ViewBindings.findChildViewById(rootView, viewIdResId);
            if (divider != null) {
                // Lookups that cast assume the declared widget type; a mismatched class with the
                // right id throws ClassCastException rather than the missing-view error.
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
                            viewIdResId = R.id.layoutButtonCoupon;
                            // Property: layoutButtonCoupon
                            View viewLayoutButtonCoupon = ViewBindings.findChildViewById(rootView, viewIdResId);
                            // The button area is an included sub-layout: it is found as a View and
                            // then wrapped.
                            if (viewLayoutButtonCoupon != null) {
                                // The nested bind runs before any later lookup, so an exception
                                // from it propagates before the rest of the views are checked.
                                CouponProcessButtonBinding layoutButtonCoupon =
                                        CouponProcessButtonBinding.bind(viewLayoutButtonCoupon); // Nested Binding
                                viewIdResId = R.id.layoutCouponDetailMogiri;
                                // Property: couponDetailMogiri
                                View viewCouponDetailMogiri = ViewBindings.findChildViewById(rootView, viewIdResId);
                                if (viewCouponDetailMogiri != null) {
                                    // Price sub-layout, wrapped in the same way as in
                                    // CouponDetailBinding and found under the same id.
                                    CouponPriceDetailBinding couponDetailMogiri =
                                            CouponPriceDetailBinding.bind(viewCouponDetailMogiri); // Nested Binding
                                    viewIdResId = R.id.layoutEmpty;
                                    // Property: layoutEmpty
                                    LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                    if (layoutEmpty != null) {
                                        viewIdResId = R.id.layoutHeader;
                                        // Property: layoutHeader
                                        View viewLayoutHeader = ViewBindings.findChildViewById(rootView, viewIdResId);
                                        if (viewLayoutHeader != null) {
                                            // Header binding created from the view with id
                                            // layoutHeader; whatever it needs is checked inside
                                            // its own bind.
                                            ToolbarHeaderBinding layoutHeader =
                                                    ToolbarHeaderBinding.bind(viewLayoutHeader); // Nested Binding
                                            viewIdResId = R.id.layoutPolicy;
                                            // Property: layoutPolicy
                                            View viewLayoutPolicy = ViewBindings.findChildViewById(rootView, viewIdResId);
                                            if (viewLayoutPolicy != null) {
                                                // Policy sub-layout wrapped in CouponPolicyBinding
                                                // before the remaining plain lookups.
                                                CouponPolicyBinding layoutPolicy =
                                                        CouponPolicyBinding.bind(viewLayoutPolicy); // Nested Binding
                                                viewIdResId = R.id.layoutRoot;
                                                LinearLayout layoutRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                if (layoutRoot != null) {
                                                    viewIdResId = R.id.layoutScrollView;
                                                    // The layout must contain this ScrollView for bind
                                                    // to succeed, yet it is not passed to the
                                                    // constructor, so no field exposes it.
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                    if (scrollView != null) {
                                                        viewIdResId = R.id.layoutStatus;
                                                        // Property: layoutStatus
                                                        RelativeLayout layoutStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                        if (layoutStatus != null) {
                                                            viewIdResId = R.id.layoutStore;
                                                            // Property: layoutStore
                                                            LinearLayout layoutStore = (LinearLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                            if (layoutStore != null) {
                                                                viewIdResId = R.id.layoutTitle;
                                                                // Property: layoutTitle
                                                                ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                if (layoutTitle != null) {
                                                                    viewIdResId = R.id.rootStatus;
                                                                    // rootStatus is required for a successful bind but
                                                                    // kept only as a local.
                                                                    RelativeLayout rootStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                                                                    if (rootStatus != null) {
                                                                        viewIdResId = R.id.textViewEmpty;
                                                                        // textViewEmpty must exist as an AppCompatTextView,
                                                                        // though the binding stores no reference to it.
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

                                                                                                // Reached only after all lookups succeed. The
                                                                                                // ConstraintLayout cast fails with
                                                                                                // ClassCastException if the top-level element has a
                                                                                                // different class.
                                                                                                return new CouponProcessBinding((ConstraintLayout) rootView, buttonFavorite, divider, imageViewCoupon, imageViewFavorite, imageViewStore, layoutButtonCoupon, couponDetailMogiri, layoutEmpty, layoutHeader, layoutPolicy, layoutRoot, layoutStatus, layoutStore, layoutTitle, textViewEnd, textViewStatusMsg, textViewStatusMsgDesc, textViewStoreName, textViewTitle);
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

        // On any miss, viewIdResId still holds the failed id, and getResourceName gives its
        // package:type/entry form for the message.
        final String missingId = rootView.getResources().getResourceName(viewIdResId);
        // Turns a layout mismatch into an immediate error at bind time rather than a later null
        // dereference.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
