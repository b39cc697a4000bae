/*
 * Binds four views of one layout, a title, a close icon, a list and a select button, into non-null
 * fields. The one-argument inflate delegates with no parent and no attaching; the three-argument
 * form inflates and hands the root to bind, which throws NullPointerException for the first
 * missing id before constructing the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_charge_change_method: its root and the views its screen binds.
 */
public final class FragmentChargeChangeMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvChargeChangeMethod;

  @NonNull
  public final MaterialButton btSelect;

  private FragmentChargeChangeMethodBinding(@NonNull View root, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull RecyclerView rvChargeChangeMethod, @NonNull MaterialButton btSelect) {
    super(root);
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.rvChargeChangeMethod = rvChargeChangeMethod;
    this.btSelect = btSelect;
  }

  /**
   * Because parent is null here, the layout root's own layout attributes are not turned into
   * layout params, and the root is never attached.
   */
  @NonNull
  public static FragmentChargeChangeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentChargeChangeMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charge_change_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run title, close, list, button; the first absent id ends the lookup.
   */
  @NonNull
  public static FragmentChargeChangeMethodBinding bind(@NonNull View rootView) {
    // A view of another class under tv_title makes the generic findViewById fail with
    // ClassCastException before the null check.
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    }
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
    }
    RecyclerView rvChargeChangeMethod = rootView.findViewById(R.id.rv_charge_change_method);
    if (rvChargeChangeMethod == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_charge_change_method));
    }
    MaterialButton btSelect = rootView.findViewById(R.id.bt_select);
    if (btSelect == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_select));
    }
    // Four references plus the root reach the private constructor, which stores them unchanged.
    return new FragmentChargeChangeMethodBinding(rootView, tvTitle, ivClose, rvChargeChangeMethod, btSelect);
  }
}
