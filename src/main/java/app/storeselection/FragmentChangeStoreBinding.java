/*
 * Binds the store change screen layout. inflate creates fragment_change_store and hands the root
 * to bind, which requires seven children in order and keeps five of them with the root: the map
 * button, the location container, the store list, the toolbar and the permission setting text. The
 * first missing id ends bind with a NullPointerException carrying that id's resource name.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.security.phone.AppHelpers;

public final class FragmentChangeStoreBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialButton openMapButton;

    public final ConstraintLayout locationContainer;

    public final RecyclerView storeList;

    public final MaterialTextView locationPermissionSetting;

    public final MaterialToolbar toolbar;

    /**
     * Takes toolbar before locationPermissionSetting, unlike the field order. The two have
     * different types, so a swapped call fails to compile rather than mixing them up.
     */
    public FragmentChangeStoreBinding(
            ConstraintLayout rootLayout,
            MaterialButton openMapButton,
            ConstraintLayout locationContainer,
            RecyclerView storeList,
            MaterialToolbar toolbar,
            MaterialTextView locationPermissionSetting) {
        this.rootLayout = rootLayout;
        this.openMapButton = openMapButton;
        this.locationContainer = locationContainer;
        this.storeList = storeList;
        this.toolbar = toolbar;
        this.locationPermissionSetting = locationPermissionSetting;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentChangeStoreBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only when attachToParent is true, so a null parent is fine in the false
        // case.
        View root = inflater.inflate(R.layout.fragment_change_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChangeStoreBinding bind(View rootView) {
        int id;
        missingId:
        {
            // bottom_layout, the first lookup, is required but not kept. The same holds for
            // tv_location_store_description, the last one.
            id = R.id.bottom_layout;
            FrameLayout bottomLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btn_open_map;
            MaterialButton openMapButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (openMapButton == null) {
                break missingId;
            }

            id = R.id.location_container;
            ConstraintLayout locationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (locationContainer == null) {
                break missingId;
            }

            id = R.id.rv_store;
            RecyclerView storeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (storeList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Typed as MaterialTextView, so the layout must declare that id as a MaterialTextView
            // or a subclass, or the cast throws ClassCastException.
            id = R.id.tv_location_permission_setting;
            MaterialTextView locationPermissionSetting =
                    (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionSetting == null) {
                break missingId;
            }

            id = R.id.tv_location_store_description;
            TextView tvLocationStoreDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocationStoreDescription == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view exception.
            return new FragmentChangeStoreBinding((ConstraintLayout) rootView, openMapButton, locationContainer,
                    storeList, toolbar, locationPermissionSetting);
        }
        // Reached only through a break, so id holds the first missing id; with bottom_layout
        // absent, that name is reported even if others are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
