/*
 * Wraps the splash layout, whose root must be a FrameLayout, and exposes that root and the logo
 * image through the ViewBinding interface.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

import java.util.Objects;

/**
 * View binding of layout/fragment_splash: the frame and the logo in its centre.
 */
public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Kept as FrameLayout so that getRoot can return the narrower type without a cast.
   */
  public final FrameLayout rootView;

  public final ImageView splashLogo;

  private FragmentSplashBinding(FrameLayout rootView, ImageView splashLogo) {
    this.rootView = rootView;
    this.splashLogo = splashLogo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added with addView, which
   * needs a non-null parent.
   */
  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the missing view when the layout lacks it. */
  public static FragmentSplashBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    ImageView splashLogo = rootView.findViewById(R.id.splash_logo);
    if (splashLogo == null) {
      throw new NullPointerException("Missing required view with ID: splash_logo");
    }
    // The cast throws ClassCastException if the layout root is not a FrameLayout. The null check
    // above runs first, so a missing logo is reported before a wrong root type.
    return new FragmentSplashBinding((FrameLayout) rootView, splashLogo);
  }
}
