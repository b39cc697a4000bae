/*
 * Binds the volume-control layout, whose only bound view is a Material Slider; inflate builds the
 * tree, and bind checks that the slider exists before wrapping the root.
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
import com.google.android.material.slider.Slider;

/**
 * Binding for fragment_volume_control: its root and the views VolumeControlFragment binds.
 */
public final class FragmentVolumeControlBinding extends ViewDataBinding {
  @NonNull
  public final Slider sliderVolume;

  private FragmentVolumeControlBinding(@NonNull View root, @NonNull Slider sliderVolume) {
    super(root);
    this.sliderVolume = sliderVolume;
  }

  /**
   * parent is used for layout parameters only. When attachToParent is true it must be non-null,
   * because the root is added to it directly so that bind gets the layout root and not the parent.
   */
  @NonNull
  public static FragmentVolumeControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_volume_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolumeControlBinding bind(@NonNull View rootView) {
    // The only check here: a layout without slider_volume throws NullPointerException naming the
    // ID's resource.
    Slider sliderVolume = rootView.findViewById(R.id.slider_volume);
    if (sliderVolume == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.slider_volume));
    }
    return new FragmentVolumeControlBinding(rootView, sliderVolume);
  }
}
