/*
 * Binds the fragment_coupon_filter layout to three typed views: an apply button, a RecyclerView
 * and a toolbar. inflate creates the view and passes it to bind. bind checks each id in turn and
 * returns a binding only when all three exist; otherwise it throws a NullPointerException naming
 * the missing id.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the coupon filter fragment layout.
 */
public final class TelroNexBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton btnFilterApply;

    public final RecyclerView rvFilter;

    public final MaterialToolbar toolbar;

    public TelroNexBinding(ConstraintLayout root, MaterialButton btnFilterApply, RecyclerView rvFilter, MaterialToolbar toolbar) {
        this.root = root;
        this.btnFilterApply = btnFilterApply;
        this.rvFilter = rvFilter;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates fragment_coupon_filter and binds it at once. Attaching with a null parent fails in
     * addView.
     */
    public static TelroNexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root, which bind then casts.
        final View view = inflater.inflate(com.torronor.majica.R.layout.fragment_coupon_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TelroNexBinding bind(View rootView) {
        // Recorded before the lookup so that, if it fails, the message names btnFilterApply.
        int viewIdResId = R.id.btnFilterApply;
        // Property: btnFilterApply
        MaterialButton btnFilterApply = (MaterialButton) ViewBindings.findChildViewById(rootView, viewIdResId);
        if (btnFilterApply != null) {
            viewIdResId = R.id.rvFilter;
            // Property: rvFilter
            RecyclerView rvFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdResId);
            if (rvFilter != null) {
                viewIdResId = R.id.toolbar;
                // Property: toolbar
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, viewIdResId);
                if (toolbar != null) {

                    // Reached only with all three views found; the cast requires a
                    // ConstraintLayout root.
                    return new TelroNexBinding((ConstraintLayout) rootView, btnFilterApply, rvFilter, toolbar);
                }
            }
        }

        // viewIdResId holds the id of the view that was not found.
        final String missingId = rootView.getResources().getResourceName(viewIdResId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
