/*
 * Binds the layout_search_gps_disable view tree: its container and the text used to open the
 * location settings. inflate inflates the layout and defers to bind, which finds both views and
 * fails fast if either is absent.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for layout_search_gps_disable: the notice shown while the location is not available, with its link to the location settings.
 */
public final class LayoutSearchGpsDisableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearchGpsDisable;

  @NonNull
  public final TextView tvOpenLocationSetting;

  private LayoutSearchGpsDisableBinding(@NonNull View root, @NonNull LinearLayout llSearchGpsDisable, @NonNull TextView tvOpenLocationSetting) {
    super(root);
    this.llSearchGpsDisable = llSearchGpsDisable;
    this.tvOpenLocationSetting = tvOpenLocationSetting;
  }

  @NonNull
  public static LayoutSearchGpsDisableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent. That
    // root is what bind needs and what addView attaches below.
    View root = inflater.inflate(R.layout.layout_search_gps_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchGpsDisableBinding bind(@NonNull View rootView) {
    // ll_search_gps_disable is looked up first, so if both ids are missing the exception names
    // that one.
    LinearLayout llSearchGpsDisable = rootView.findViewById(R.id.ll_search_gps_disable);
    if (llSearchGpsDisable == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_search_gps_disable));
    }
    TextView tvOpenLocationSetting = rootView.findViewById(R.id.tv_open_location_setting);
    if (tvOpenLocationSetting == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_open_location_setting));
    }
    return new LayoutSearchGpsDisableBinding(rootView, llSearchGpsDisable, tvOpenLocationSetting);
  }
}
