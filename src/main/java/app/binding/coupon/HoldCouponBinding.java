/*
 * Binds the coupon detail sale button layout, rooted in a FrameLayout, to its single hold button.
 * inflate builds the tree and delegates to bind. bind requires buttonHoldCoupon and throws
 * NullPointerException naming that id when it is absent. root and layout hold the same
 * FrameLayout.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.torronor.majica.R;

/**
 * ホールドクーポンボタンのViewBinding
 */
public final class HoldCouponBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatButton holdButton;

    /**
     * The same object as root, because bind passes rootView for both.
     */
    @NonNull
    public final FrameLayout layout;

    public HoldCouponBinding(
        @NonNull FrameLayout root,
        @NonNull AppCompatButton holdButton,
        @NonNull FrameLayout layout
    ) {
        this.root = root;
        this.holdButton = holdButton;
        this.layout = layout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HoldCouponBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is set to false so the call returns the layout root for bind rather than parent.
        final View root = inflater.inflate(R.layout.layout_button_coupon_detail_sale, parent, false);
        // A null parent with attachToParent set to true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HoldCouponBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.buttonHoldCoupon;
        final AppCompatButton buttonHoldCoupon = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonHoldCoupon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Both casts run after the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException only once the button has been found.
        return new HoldCouponBinding(
            (FrameLayout) rootView,
            buttonHoldCoupon,
            (FrameLayout) rootView
        );
    }
}
