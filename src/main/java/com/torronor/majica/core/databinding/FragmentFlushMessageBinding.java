/*
 * Gives typed access to the flush message layout: a FrameLayout root holding the notification
 * area, its title and subtitle texts, and the close icon. There is only the three-argument
 * inflate. It inflates without attaching, adds the root to parent when asked, then passes the root
 * to bind. bind resolves each view by ID in a fixed order and throws at the first absent one, so
 * an instance always carries all four views.
 */
package com.torronor.majica.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

import java.util.Objects;

/**
 * View binding of layout/fragment_flush_message: the message area with its title, subtitle and
 * close icon over a see-through frame.
 */
public final class FragmentFlushMessageBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts whatever root it is given to that type.
   */
  public final FrameLayout rootView;

  public final LinearLayout notificationLayout;

  public final TextView textTitle;

  public final TextView textSubtitle;

  public final ImageView closeImage;

  /**
   * Private, so the only path to an instance is bind, which checks every view for null first.
   */
  private FragmentFlushMessageBinding(FrameLayout rootView, LinearLayout notificationLayout,
      TextView textTitle, TextView textSubtitle, ImageView closeImage) {
    this.rootView = rootView;
    this.notificationLayout = notificationLayout;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.closeImage = closeImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFlushMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root itself,
    // ready for bind. If attachToParent is true and parent is null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_flush_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  public static FragmentFlushMessageBinding bind(View rootView) {
    // A null root fails here with the message rootView, before any view is looked up.
    Objects.requireNonNull(rootView, "rootView");
    LinearLayout notificationLayout = rootView.findViewById(R.id.notification_layout);
    if (notificationLayout == null) {
      throw new NullPointerException("Missing required view with ID: notification_layout");
    }
    TextView textTitle = rootView.findViewById(R.id.text_title);
    if (textTitle == null) {
      throw new NullPointerException("Missing required view with ID: text_title");
    }
    TextView textSubtitle = rootView.findViewById(R.id.text_subtitle);
    if (textSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: text_subtitle");
    }
    ImageView closeImage = rootView.findViewById(R.id.close_image);
    if (closeImage == null) {
      throw new NullPointerException("Missing required view with ID: close_image");
    }
    // The root is cast last, after every lookup has succeeded; a root that is not a FrameLayout
    // throws ClassCastException here.
    return new FragmentFlushMessageBinding((FrameLayout) rootView, notificationLayout, textTitle,
        textSubtitle, closeImage);
  }
}
