/*
 * Binds the fragment_coupon_list layout. inflate creates the view and passes it to bind, which
 * casts the root and then finds six required views by id, one nested check at a time. It returns a
 * binding only when all six exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the coupon list fragment layout.
 */
public final class CouponListBinding implements ViewBinding {

    /**
     * Same object as the rootView given to bind, cast before any lookup.
     */
    public final ConstraintLayout root;

    public final View divider;

    public final LinearLayout llFilter;

    public final RecyclerView rvCouponList;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvFilter;

    public final TextView tvTitle;

    public CouponListBinding(ConstraintLayout root, View divider, LinearLayout llFilter, RecyclerView rvCouponList, SwipeRefreshLayout swipeRefreshLayout, TextView tvFilter, TextView tvTitle) {
        this.root = root;
        this.divider = divider;
        this.llFilter = llFilter;
        this.rvCouponList = rvCouponList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvFilter = tvFilter;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static CouponListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; attaching then
        // happens separately, and it requires a non-null parent.
        final View view = inflater.inflate(com.torronor.majica.R.layout.fragment_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CouponListBinding bind(View rootView) {
        // The cast runs first, so a top-level view of another class fails with ClassCastException
        // before any child is searched.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int viewIdResId = R.id.divider;
        // Property: divider
        View divider = ViewBindings.findChildViewById(rootView, viewIdResId);
        if (divider != null) {
            viewIdResId = R.id.llFilter;
            // Property: llFilter
            LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
            if (llFilter != null) {
                // Ids here are snake case while fields are camel case; for example, rv_coupon_list
                // feeds rvCouponList. The error message shows the id form.
                viewIdResId = R.id.rv_coupon_list;
                // Property: rvCouponList
                RecyclerView rvCouponList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewIdResId);
                if (rvCouponList != null) {
                    viewIdResId = R.id.swipe_refresh_layout;
                    // Property: swipeRefreshLayout
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewIdResId);
                    if (swipeRefreshLayout != null) {
                        viewIdResId = R.id.tv_filter;
                        // Property: tvFilter
                        TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, viewIdResId);
                        if (tvFilter != null) {
                            viewIdResId = R.id.tv_title;
                            // Property: tvTitle
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewIdResId);
                            if (tvTitle != null) {

                                // Runs only when all six lookups have succeeded; the argument
                                // order matches the constructor.
                                return new CouponListBinding(rootLayout, divider, llFilter, rvCouponList, swipeRefreshLayout, tvFilter, tvTitle);
                            }
                        }
                    }
                }
            }
        }

        // viewIdResId still names the lookup that returned null, so the message points to the
        // exact missing view.
        final String missingId = rootView.getResources().getResourceName(viewIdResId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
