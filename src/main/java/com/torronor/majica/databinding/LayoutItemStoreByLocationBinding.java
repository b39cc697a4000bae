/*
 * Gathers the views of one layout_item_store_by_location card: a register view, an avatar, the
 * name and distance texts and a label image. inflate turns the layout into a view tree and calls
 * bind. bind looks each view up under the root, and the private constructor stores them in final
 * fields. A caller that already has the inflated card can call bind alone.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for layout_item_store_by_location: the card of the store whose marker was tapped.
 */
public final class LayoutItemStoreByLocationBinding extends ViewDataBinding {
  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemStoreRegister;

  @NonNull
  public final ImageView ivStoreAvatar;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final ImageView ivLabel;

  private LayoutItemStoreByLocationBinding(@NonNull View root, @NonNull View itemStoreRegister, @NonNull ImageView ivStoreAvatar, @NonNull TextView tvStoreName, @NonNull TextView tvStoreDistance, @NonNull ImageView ivLabel) {
    super(root);
    this.itemStoreRegister = itemStoreRegister;
    this.ivStoreAvatar = ivStoreAvatar;
    this.tvStoreName = tvStoreName;
    this.tvStoreDistance = tvStoreDistance;
    this.ivLabel = ivLabel;
  }

  @NonNull
  public static LayoutItemStoreByLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used for layout parameters only; the root is attached by addView
    // below if asked.
    View root = inflater.inflate(R.layout.layout_item_store_by_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStoreByLocationBinding bind(@NonNull View rootView) {
    // The five lookups run in field order. The first null stops the call with a
    // NullPointerException carrying that id's resource name.
    View itemStoreRegister = rootView.findViewById(R.id.item_store_register);
    if (itemStoreRegister == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_store_register));
    }
    ImageView ivStoreAvatar = rootView.findViewById(R.id.iv_store_avatar);
    if (ivStoreAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_store_avatar));
    }
    TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
    if (tvStoreName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_store_name));
    }
    TextView tvStoreDistance = rootView.findViewById(R.id.tv_store_distance);
    if (tvStoreDistance == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_store_distance));
    }
    ImageView ivLabel = rootView.findViewById(R.id.iv_label);
    if (ivLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_label));
    }
    // Reached only when all five views were found, so every field of the result is non-null.
    return new LayoutItemStoreByLocationBinding(rootView, itemStoreRegister, ivStoreAvatar, tvStoreName, tvStoreDistance, ivLabel);
  }
}
