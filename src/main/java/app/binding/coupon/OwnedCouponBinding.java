/*
 * Binds the fragment_owned_coupon layout, whose root is a LinearLayoutCompat. bind wraps the
 * header and the empty-state sub-layouts in their own bindings, then finds the RecyclerView. Any
 * missing view ends with a NullPointerException naming its id.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

import app.ui.binding.ToolbarHeaderBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the owned coupon fragment layout.
 */
public final class OwnedCouponBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    /**
     * ToolbarHeaderBinding built from the view with id layout_header.
     */
    public final ToolbarHeaderBinding header;

    /**
     * Nested EmptyCouponCenterBinding over the view with id rootEmpty; the field name, the id and
     * the binding class name all differ.
     */
    public final EmptyCouponCenterBinding emptyStore;

    public final RecyclerView rvStoreList;

    public OwnedCouponBinding(LinearLayoutCompat root, ToolbarHeaderBinding header, EmptyCouponCenterBinding emptyStore, RecyclerView rvStoreList) {
        this.root = root;
        this.header = header;
        this.emptyStore = emptyStore;
        this.rvStoreList = rvStoreList;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static OwnedCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(com.torronor.majica.R.layout.fragment_owned_coupon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same nested-check pattern as the other bindings, with viewIdResId updated before each lookup
     * so the failure message names the first missing id.
     */
    public static OwnedCouponBinding bind(View rootView) {
        int viewIdResId = R.id.layout_header;
        View viewLayoutHeader = ViewBindings.findChildViewById(rootView, viewIdResId);
        if (viewLayoutHeader != null) {
            // Runs before the later lookups, so an exception from the header's own bind propagates
            // first.
            ToolbarHeaderBinding header = ToolbarHeaderBinding.bind(viewLayoutHeader); // Nested Binding
            viewIdResId = R.id.rootEmpty;
            View viewRootEmpty = ViewBindings.findChildViewById(rootView, viewIdResId);
            if (viewRootEmpty != null) {
                EmptyCouponCenterBinding emptyStore =
                        EmptyCouponCenterBinding.bind(viewRootEmpty); // Nested Binding
                viewIdResId = R.id.rv_store_list;
                // Property: rvStoreList
                RecyclerView rvStoreList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdResId);
                if (rvStoreList != null) {

                    // The cast requires the layout root to be a LinearLayoutCompat; any other
                    // class throws ClassCastException.
                    return new OwnedCouponBinding((LinearLayoutCompat) rootView, header, emptyStore, rvStoreList);
                }
            }
        }

        // Builds the message from the id whose lookup returned null.
        final String missingId = rootView.getResources().getResourceName(viewIdResId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
