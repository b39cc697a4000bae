/*
 * Binds fragment_message_tab: a TabLayout, a ViewPager and the text that leads to message
 * management. inflate inflates the layout and calls bind. bind finds the three views under the
 * root and stores them through the private constructor, failing on the first missing id.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_message_tab: its root and the views MessageTabFragment binds.
 */
public final class MessageTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvMessageManager;

  private MessageTabBinding(@NonNull View root, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView tvMessageManager) {
    super(root);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.tvMessageManager = tvMessageManager;
  }

  @NonNull
  public static MessageTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, so the root that bind
    // stores is that view and not the parent.
    View root = inflater.inflate(R.layout.fragment_message_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTabBinding bind(@NonNull View rootView) {
    // tab_layout, view_pager and tv_message_manager are checked in that order; a missing one
    // throws a NullPointerException with its resource name.
    TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
    }
    ViewPager viewPager = rootView.findViewById(R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
    }
    TextView tvMessageManager = rootView.findViewById(R.id.tv_message_manager);
    if (tvMessageManager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message_manager));
    }
    return new MessageTabBinding(rootView, tabLayout, viewPager, tvMessageManager);
  }
}
