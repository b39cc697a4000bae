/*
 * Binds the store information screen, whose layout holds an app bar with a toolbar, a tab layout
 * over a ViewPager2, coupon and timeline cards, a follow area, and a business category image and
 * text. bind checks eighteen ids in one nested chain. It keeps nine of the found views as fields
 * and checks the other nine only for presence, throwing a NullPointerException that names the
 * first id missing. inflate creates the layout and passes its root through bind, and that root is
 * exposed through the field root and through getRoot.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import app.security.phone.AppHelpers;

public final class StoreInfoBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cvCoupon;
    @NonNull
    public final MaterialCardView cvTimeline;
    @NonNull
    public final ImageView imvBusinessCategory;
    @NonNull
    public final RelativeLayout layoutFollow;
    /**
     * Named root rather than rootView as in the item bindings; it is the layout's top
     * ConstraintLayout and is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * tabLayout and viewPager are separate fields; bind only finds them, and nothing in this class
     * links the tabs to the pager.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView tvBusiness;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views exactly as passed and checks nothing itself. All presence checks live in
     * bind, so the arguments must come from one inflated layout for the fields to describe one
     * screen.
     */
    public StoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvCoupon, @NonNull MaterialCardView cvTimeline, @NonNull ImageView imvBusinessCategory, @NonNull RelativeLayout layoutFollow, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView tvBusiness, @NonNull TextView tvFollow, @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.cvCoupon = cvCoupon;
        this.cvTimeline = cvTimeline;
        this.imvBusinessCategory = imvBusinessCategory;
        this.layoutFollow = layoutFollow;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvBusiness = tvBusiness;
        this.tvFollow = tvFollow;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static StoreInfoBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so at the throw id is the first id in this order
        // whose lookup returned null. For example, with the header views and the coupon card
        // present but cv_timeline absent, the message names cv_timeline.
        int id = R.id.app_bar_container_layout;
        // app_bar_container_layout, app_bar_layout and btn_timeline are required only; the views
        // found for them are discarded.
        if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
            id = R.id.app_bar_layout;
            if (((AppBarLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.btn_timeline;
                if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.cv_coupon;
                    MaterialCardView cvCoupon = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (cvCoupon != null) {
                        id = R.id.cv_timeline;
                        MaterialCardView cvTimeline = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (cvTimeline != null) {
                            id = R.id.imvBusinessCategory;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                // iv_coupon and iv_timeline are checked the same way and are not
                                // stored.
                                id = R.id.iv_coupon;
                                if (((ImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                    id = R.id.iv_timeline;
                                    if (((ImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                        id = R.id.layout_follow;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (relativeLayout != null) {
                                            // layout_header and layout_options are checked as
                                            // ConstraintLayouts and are not stored.
                                            id = R.id.layout_header;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                id = R.id.layout_options;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                    id = R.id.tabLayout;
                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (tabLayout != null) {
                                                        id = R.id.toolbar;
                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                        if (materialToolbar != null) {
                                                            id = R.id.tvBusiness;
                                                            TextView tvBusiness = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvBusiness != null) {
                                                                // tv_coupon and tv_timeline are required but not
                                                                // stored, while tv_follow, checked between them, is
                                                                // kept.
                                                                id = R.id.tv_coupon;
                                                                if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                    id = R.id.tv_follow;
                                                                    TextView tvFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvFollow != null) {
                                                                        id = R.id.tv_timeline;
                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                            id = R.id.viewPager;
                                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewPager2 != null) {
                                                                                // The root is cast last, after all eighteen lookups
                                                                                // succeed, and a root of any other type fails here
                                                                                // with a ClassCastException.
                                                                                return new StoreInfoBinding((ConstraintLayout) rootView, cvCoupon, cvTimeline, imageView, relativeLayout, tabLayout, materialToolbar, tvBusiness, tvFollow, viewPager2);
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
        // The name is resolved from the root's resources only on failure, so a successful bind
        // never looks up a resource name.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate with attachToRoot false, so the root gets the parent's
        // layout params without being attached; any attachment follows explicitly.
        View root = inflater.inflate(R.layout.fragment_store_info, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true, because a null parent
            // here throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
