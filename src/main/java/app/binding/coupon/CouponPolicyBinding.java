/*
 * Binds the policy coupon-detail layout, whose root is a LinearLayout, to typed references for
 * four text views so callers can set terms and precautions text without repeated lookups. inflate
 * builds the view tree from its layout resource and hands the tree's root to bind. bind can also
 * be called on its own for a tree inflated elsewhere. bind looks up each required child by id and
 * throws NullPointerException naming the first id it cannot find, so it only returns once every
 * lookup has succeeded. All fields are final and set once in the constructor.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.torronor.majica.R;

public final class CouponPolicyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Holds the child found under the id textViewPrecautions.
     */
    @NonNull
    public final AppCompatTextView precautionsText;

    @NonNull
    public final AppCompatTextView precautionsTitleText;

    @NonNull
    public final AppCompatTextView termsText;

    @NonNull
    public final AppCompatTextView termsTitleText;

    public CouponPolicyBinding(
        @NonNull LinearLayout root,
        @NonNull AppCompatTextView precautionsText,
        @NonNull AppCompatTextView precautionsTitleText,
        @NonNull AppCompatTextView termsText,
        @NonNull AppCompatTextView termsTitleText) {
        this.root = root;
        this.precautionsText = precautionsText;
        this.precautionsTitleText = precautionsTitleText;
        this.termsText = termsText;
        this.termsTitleText = termsTitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CouponPolicyBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent but still return the inflated root itself. With attach set to true it would
        // return the parent, which bind could not treat as this layout's root.
        final View root = inflater.inflate(R.layout.layout_policy_coupon_detail, parent, false);
        // Despite @Nullable, parent must be non-null whenever attachToParent is true, or addView
        // throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponPolicyBinding bind(@NonNull View rootView) {
        int id;
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any missing-id error can appear.
        final LinearLayout rootLayout = (LinearLayout) rootView;

        // id is reassigned before each lookup so the failure message names the lookup that failed;
        // getResourceName renders it as package:type/entry.
        id = R.id.textViewPrecautions;
        final AppCompatTextView textViewPrecautions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewPrecautions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This child must exist as well; binding stops at the first missing id, in the order
        // written here.
        id = R.id.textViewPrecautionsDes;
        final AppCompatTextView textViewPrecautionsDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewPrecautionsDes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewPrecautionsTitle;
        final AppCompatTextView textViewPrecautionsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewPrecautionsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewTerms;
        final AppCompatTextView textViewTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewTerms == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textViewTermsTitle;
        final AppCompatTextView textViewTermsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewTermsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Argument order matters: every text argument is an AppCompatTextView, so swapping two of
        // them would still compile and silently bind the wrong views.
        return new CouponPolicyBinding(
            rootLayout,
            textViewPrecautions,
            textViewPrecautionsTitle,
            textViewTerms,
            textViewTermsTitle);
    }
}
