/*
 * Binds the empty-coupon center layout, a LinearLayout with one required text view, for showing a
 * no-coupon message. inflate creates the tree and hands its root to bind. bind throws
 * NullPointerException naming textViewEmpty if that child is absent. The root is stored as both
 * root and container, so the two fields are the same object.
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

/**
 * クーポンのないセンタービューのViewBinding
 */
public final class EmptyCouponCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Refers to the same LinearLayout as root.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView emptyText;

    public EmptyCouponCenterBinding(
        @NonNull LinearLayout root,
        @NonNull LinearLayout container,
        @NonNull AppCompatTextView emptyText
    ) {
        this.root = root;
        this.container = container;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmptyCouponCenterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is set to false so the returned view is the layout root that bind casts; parent
        // only supplies layout params.
        final View root = inflater.inflate(R.layout.layout_empty_coupon_center, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyCouponCenterBinding bind(@NonNull View rootView) {
        int id;
        // A root of any other type fails this cast before the text view is looked up.
        final LinearLayout rootLayout = (LinearLayout) rootView;

        id = R.id.textViewEmpty;
        final AppCompatTextView textViewEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textViewEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootLayout fills both the root and container parameters.
        return new EmptyCouponCenterBinding(
            rootLayout,
            rootLayout,
            textViewEmpty
        );
    }
}
