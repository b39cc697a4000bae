/*
 * Binds the store selection screen: a fragment container for the map, the store list RecyclerView,
 * the my-store and reload controls, the layoutExpand and tvExpandStore pair, a location-permission
 * panel and the toolbar header. bind looks up ten IDs in a fixed order, and each one ends up in a
 * field. The nested ToolbarHeaderBinding is built once the header view is found. The root must be
 * a ConstraintLayout, and layoutStore is a second ConstraintLayout inside it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentStoreSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMyStore;

  /**
   * Typed as AppCompatImageView, not a button class. The view with ID btnReload must be that class
   * or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatImageView btnReload;

  @NonNull
  public final LinearLayout layoutExpand;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final ConstraintLayout layoutStore;

  /**
   * Only the container view is held here; whatever fragment it hosts is outside this binding.
   */
  @NonNull
  public final FragmentContainerView mapContainerView;

  /**
   * The location-permission panel; tvLocationPermissionSetting is bound separately as its own
   * field.
   */
  @NonNull
  public final LinearLayout permissionContain;

  /**
   * The store list; its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final TextView tvExpandStore;

  @NonNull
  public final MaterialTextView tvLocationPermissionSetting;

  public FragmentStoreSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMyStore, @NonNull AppCompatImageView btnReload,
      @NonNull LinearLayout layoutExpand, @NonNull ToolbarHeaderBinding layoutHeader,
      @NonNull ConstraintLayout layoutStore, @NonNull FragmentContainerView mapContainerView,
      @NonNull LinearLayout permissionContain, @NonNull RecyclerView rvStore,
      @NonNull TextView tvExpandStore, @NonNull MaterialTextView tvLocationPermissionSetting) {
    this.rootView = rootView;
    this.btnMyStore = btnMyStore;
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent's layout parameters but unattached, so bind sees the same tree
    // whether or not the parent adds it afterwards.
    View root = inflater.inflate(R.layout.fragment_store_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs mix naming styles, such as btn_my_store and btnReload, while every field uses camel
      // case. Match a field to the layout by the ID used in its lookup, not by the field name.
      id = R.id.btn_my_store;
      MaterialButton btnMyStore = ViewBindings.findChildViewById(rootView, R.id.btn_my_store);
      if (btnMyStore == null) {
        break missingId;
      }

      id = R.id.btnReload;
      AppCompatImageView btnReload = ViewBindings.findChildViewById(rootView, R.id.btnReload);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.layoutExpand;
      LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, R.id.layoutExpand);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }
      // Built right after the header view is found. If ToolbarHeaderBinding.bind throws, the
      // remaining six IDs are never checked.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layoutStore;
      ConstraintLayout layoutStore = ViewBindings.findChildViewById(rootView, R.id.layoutStore);
      if (layoutStore == null) {
        break missingId;
      }

      // Typed as FragmentContainerView. Replacing it in the layout with another view class makes
      // bind fail here with ClassCastException, not with the NullPointerException used for missing
      // IDs.
      id = R.id.mapContainerView;
      FragmentContainerView mapContainerView = ViewBindings.findChildViewById(rootView, R.id.mapContainerView);
      if (mapContainerView == null) {
        break missingId;
      }

      id = R.id.permission_contain;
      LinearLayout permissionContain = ViewBindings.findChildViewById(rootView, R.id.permission_contain);
      if (permissionContain == null) {
        break missingId;
      }

      id = R.id.rvStore;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, R.id.rvStore);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tvExpandStore;
      TextView tvExpandStore = ViewBindings.findChildViewById(rootView, R.id.tvExpandStore);
      if (tvExpandStore == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_setting;
      MaterialTextView tvLocationPermissionSetting = ViewBindings.findChildViewById(rootView, R.id.tv_location_permission_setting);
      if (tvLocationPermissionSetting == null) {
        break missingId;
      }

      // Eleven arguments in the constructor's order. layoutExpand and permissionContain are both
      // LinearLayout, so the compiler would not catch them being swapped.
      return new FragmentStoreSelectionBinding((ConstraintLayout) rootView, btnMyStore, btnReload,
          layoutExpand, binding_layoutHeader, layoutStore, mapContainerView, permissionContain,
          rvStore, tvExpandStore, tvLocationPermissionSetting);
    }
    // For example, if rvStore is the first missing ID, id equals R.id.rvStore here and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
