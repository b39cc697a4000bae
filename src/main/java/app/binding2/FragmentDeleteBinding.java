/*
 * Binds the delete screen: a toolbar, a select-all checkbox, a list inside a swipe-refresh layout,
 * an empty-state layout, and count and delete texts. bind walks twelve ids in a fixed order and
 * requires every one, but keeps only seven child views in the binding. The app bar container, app
 * bar, delete header, stroke and select-all title are checked for presence and then dropped. The
 * first missing id ends the walk and is reported by resource name, and the root is cast only after
 * all lookups pass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentDeleteBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Filled from the view with id rvDelete.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the view with id swipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Filled from the view with id tvCount.
     */
    @NonNull
    public final TextView countText;

    /**
     * Filled from the view with id tvDelete.
     */
    @NonNull
    public final TextView deleteText;

    public FragmentDeleteBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull MaterialCheckBox checkbox,
                                 @NonNull LinearLayout emptyLayout,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull SwipeRefreshLayout swipeRefresh,
                                 @NonNull MaterialToolbar toolbar, @NonNull TextView countText,
                                 @NonNull TextView deleteText) {
        this.root = rootView;
        this.checkbox = checkbox;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.countText = countText;
        this.deleteText = deleteText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the screen root; it is added to the parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_container_layout;
            // This view is found only to confirm it exists and is not stored, so code that needs
            // the container must look it up again from getRoot.
            LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.app_bar_container_layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
            if (appBarLayout == null) {
                break missingId;
            }

            // The checkbox id comes from a different R class than the others, so the layout's
            // checkbox must carry that id value to be found.
            id = com.appsflyer.R.id.checkbox;
            MaterialCheckBox checkbox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.checkbox);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout emptyLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_empty);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.layout_header_delete;
            // This header is required by the lookup chain but not kept; if it is missing, the walk
            // stops here before the list, refresh and text lookups.
            ConstraintLayout layoutHeaderDelete = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_header_delete);
            if (layoutHeaderDelete == null) {
                break missingId;
            }

            id = R.id.rvDelete;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvDelete);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.stroke;
            View stroke = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.stroke);
            if (stroke == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvCount);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView deleteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvDelete);
            if (deleteText == null) {
                break missingId;
            }

            // This is the last required lookup. A layout missing only this title still fails to
            // bind, even though no field holds it.
            id = R.id.tvSelectAllTitle;
            TextView tvSelectAllTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvSelectAllTitle);
            if (tvSelectAllTitle == null) {
                break missingId;
            }

            // The cast happens after all twelve lookups, so a wrong root type surfaces only when
            // every child is present.
            return new FragmentDeleteBinding((ConstraintLayout) rootView, checkbox, emptyLayout,
                    recyclerView, swipeRefresh, toolbar, countText, deleteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
