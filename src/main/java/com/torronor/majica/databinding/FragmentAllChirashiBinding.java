/*
 * Wraps one layout's section title and list into a binding: inflate produces the root, bind
 * fetches both ids beneath it and throws NullPointerException naming whichever is missing first,
 * and the private constructor stores the pair.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_all_chirashi: the section title and the flyer stores list of AllChirashiFragment.
 */
public final class FragmentAllChirashiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCornerChirashi;

  @NonNull
  public final RecyclerView rvListChirashi;

  /**
   * Private; bind is the only path, so both fields are non-null once an instance exists.
   */
  private FragmentAllChirashiBinding(@NonNull View root, @NonNull TextView tvCornerChirashi, @NonNull RecyclerView rvListChirashi) {
    super(root);
    this.tvCornerChirashi = tvCornerChirashi;
    this.rvListChirashi = rvListChirashi;
  }

  @NonNull
  public static FragmentAllChirashiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; attaching, when requested, follows as a separate
    // addView call that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_all_chirashi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllChirashiBinding bind(@NonNull View rootView) {
    // Checked first, so a layout lacking both ids reports tv_corner_chirashi.
    TextView tvCornerChirashi = rootView.findViewById(R.id.tv_corner_chirashi);
    if (tvCornerChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_corner_chirashi));
    }
    RecyclerView rvListChirashi = rootView.findViewById(R.id.rv_list_chirashi);
    if (rvListChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_list_chirashi));
    }
    // Each call returns a new binding; two calls on the same root give two objects referring to
    // the same views.
    return new FragmentAllChirashiBinding(rootView, tvCornerChirashi, rvListChirashi);
  }
}
