/*
 * Binds the store search screen: a reload button, an expandable store list area with a
 * RecyclerView, a map container in a FragmentContainerView, a location permission prompt and an
 * included toolbar header. bind looks up nine ids in a fixed order and binds the header through
 * ToolbarHeaderBinding as soon as that view is found. It throws a NullPointerException naming the
 * first id whose lookup returns null. inflate creates the layout and sends its root through bind,
 * and getRoot returns the root ConstraintLayout.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToolbarHeaderBinding;
import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import app.security.phone.AppHelpers;

public final class StoreSearchBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView btnReload;

    @NonNull
    public final LinearLayout layoutExpand;

    /**
     * Holds a nested binding rather than a view, for the layout included under layoutHeader; the
     * header's own views are reached through it.
     */
    @NonNull
    public final ToolbarHeaderBinding layoutHeader;

    @NonNull
    public final LinearLayoutCompat layoutStore;

    /**
     * Only the container view is kept, and the fragment it hosts is not referenced from this
     * class.
     */
    @NonNull
    public final FragmentContainerView mapContainerView;

    @NonNull
    public final LinearLayout permissionContain;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvStore;

    @NonNull
    public final TextView tvExpandStore;

    @NonNull
    public final MaterialTextView tvLocationPermissionSetting;

    public StoreSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnReload, @NonNull LinearLayout layoutExpand, @NonNull ToolbarHeaderBinding layoutHeader, @NonNull LinearLayoutCompat layoutStore, @NonNull FragmentContainerView mapContainerView, @NonNull LinearLayout permissionContain, @NonNull RecyclerView rvStore, @NonNull TextView tvExpandStore, @NonNull MaterialTextView tvLocationPermissionSetting) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.layoutExpand = layoutExpand;
        this.layoutHeader = layoutHeader;
        this.layoutStore = layoutStore;
        this.mapContainerView = mapContainerView;
        this.permissionContain = permissionContain;
        this.rvStore = rvStore;
        this.tvExpandStore = tvExpandStore;
        this.tvLocationPermissionSetting = tvLocationPermissionSetting;
    }

    @NonNull
    public static StoreSearchBinding bind(@NonNull View view) {
        // id is set before each lookup, so the thrown message names the first missing id. For
        // example, with btnReload and layoutExpand found but layoutHeader absent, the message
        // names layoutHeader and the header is never bound.
        int id = R.id.btnReload;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.layoutExpand;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.layoutHeader;
                View headerView = ViewBindings.findChildViewById(view, id);
                if (headerView != null) {
                    // The header is bound before layoutStore and the later ids are checked, so any
                    // exception raised by ToolbarHeaderBinding.bind comes out ahead of a
                    // missing-view error for them.
                    ToolbarHeaderBinding headerBinding = ToolbarHeaderBinding.bind(headerView);
                    id = R.id.layoutStore;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    if (linearLayoutCompat != null) {
                        id = R.id.mapContainerView;
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                        if (fragmentContainerView != null) {
                            id = R.id.permission_contain;
                            // permission_contain and tv_location_permission_setting are both
                            // required, so the permission prompt must exist in the layout for bind
                            // to succeed.
                            LinearLayout permissionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (permissionLayout != null) {
                                id = R.id.rvStore;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R.id.tvExpandStore;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.tv_location_permission_setting;
                                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (materialTextView != null) {
                                            // All nine lookups must succeed before the root is
                                            // cast, and a root that is not a ConstraintLayout
                                            // fails here.
                                            return new StoreSearchBinding((ConstraintLayout) view, appCompatImageView, linearLayout, headerBinding, linearLayoutCompat, fragmentContainerView, permissionLayout, recyclerView, textView, materialTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static StoreSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params at inflation. When attachToParent is true the
        // root is added to the parent explicitly, which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.fragment_store_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
