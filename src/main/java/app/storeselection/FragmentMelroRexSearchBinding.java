/*
 * Binds the store search layout, inflated from fragment_follow_store_search, with a
 * CoordinatorLayout root. bind requires nine child ids in order and keeps six of them plus the
 * root: the app bar, two RecyclerViews, the toolbar and two text views. The collapsing toolbar,
 * the selected header and the subject text must exist but get no field. A missing id ends in a
 * NullPointerException naming it.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.security.phone.AppHelpers;

public final class FragmentMelroRexSearchBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout rootLayout;

    public final AppBarLayout appBarLayout;

    public final RecyclerView businessCategoryList;

    public final TextView countText;

    public final RecyclerView storeCategoryList;

    public final TextView selectedPrefectureText;

    public final MaterialToolbar toolbar;

    /**
     * storeCategoryList and businessCategoryList are both RecyclerView, as are countText and
     * selectedPrefectureText both TextView. Swapped arguments here compile and silently cross the
     * fields, so keep this order.
     */
    public FragmentMelroRexSearchBinding(
            CoordinatorLayout rootLayout,
            AppBarLayout appBarLayout,
            RecyclerView storeCategoryList,
            RecyclerView businessCategoryList,
            MaterialToolbar toolbar,
            TextView countText,
            TextView selectedPrefectureText) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.storeCategoryList = storeCategoryList;
        this.businessCategoryList = businessCategoryList;
        this.toolbar = toolbar;
        this.countText = countText;
        this.selectedPrefectureText = selectedPrefectureText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentMelroRexSearchBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout name differs from the class name. bind succeeds only if
        // fragment_follow_store_search holds every id it looks up.
        View root = inflater.inflate(R.layout.fragment_follow_store_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMelroRexSearchBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // Required for bind to succeed, but it is not stored in the binding.
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar =
                    (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The root is cast between lookups. A non-CoordinatorLayout root throws
            // ClassCastException as soon as the app bar and collapsing toolbar exist, before the
            // remaining ids are checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // recycler_business_category_store feeds storeCategoryList, while rv_business_category
            // further down feeds businessCategoryList.
            id = R.id.recycler_business_category_store;
            RecyclerView storeCategoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (storeCategoryList == null) {
                break missingId;
            }

            id = R.id.rv_business_category;
            RecyclerView businessCategoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (businessCategoryList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // tv_selected_header and, below, tv_subject are presence checks only; neither reaches
            // the constructor.
            id = R.id.tv_selected_header;
            TextView selectedHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedHeaderText == null) {
                break missingId;
            }

            id = R.id.tv_selected_prefecture;
            TextView selectedPrefectureText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedPrefectureText == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView subjectText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subjectText == null) {
                break missingId;
            }

            return new FragmentMelroRexSearchBinding(
                    coordinatorLayout,
                    appBarLayout,
                    storeCategoryList,
                    businessCategoryList,
                    toolbar,
                    countText,
                    selectedPrefectureText);
        }
        // id still holds the last id tried, so with both tv_count and tv_subject missing, the
        // message names tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
