/*
 * Binds the coupon process button layout to its cancel and use controls so that callers can attach
 * click handling. inflate creates the tree and passes its root to bind. bind requires both button
 * ids to be present and otherwise throws NullPointerException naming the missing id. The root
 * LinearLayout is stored twice, as root and as container, so both fields refer to the same view.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.torronor.majica.R;

public final class CouponProcessButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as AppCompatTextView, not a button class; it takes click listeners like any View.
     */
    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final AppCompatButton useButton;

    /**
     * The same object as root, because bind passes rootView for both; it is not a separate child.
     */
    @NonNull
    public final LinearLayout container;

    public CouponProcessButtonBinding(
        @NonNull LinearLayout root,
        @NonNull AppCompatTextView cancelButton,
        @NonNull AppCompatButton useButton,
        @NonNull LinearLayout container) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.useButton = useButton;
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CouponProcessButtonBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is set to false so the call returns the layout root, not parent; parent still
        // supplies the layout params.
        final View root = inflater.inflate(R.layout.layout_button_coupon_process, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponProcessButtonBinding bind(@NonNull View rootView) {
        int id;
        
        id = R.id.buttonCancelCoupon;
        // If the view under buttonCancelCoupon is not an AppCompatTextView, the cast throws
        // ClassCastException instead of the missing-view error.
        final AppCompatTextView buttonCancelCoupon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancelCoupon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.buttonUseCoupon;
        final AppCompatButton buttonUseCoupon = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonUseCoupon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView fills both the root and container parameters.
        return new CouponProcessButtonBinding(
            (LinearLayout) rootView,
            buttonCancelCoupon,
            buttonUseCoupon,
            (LinearLayout) rootView);
    }
}
