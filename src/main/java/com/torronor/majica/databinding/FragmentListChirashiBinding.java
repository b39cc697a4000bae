/*
 * Exposes ten views of one layout as non-null fields, in two parallel sections: a title, a list
 * and two link texts in each, plus error-or-empty and location-setting texts in the second.
 * inflate creates the tree and defers to bind, which resolves the ids in field order, throws
 * NullPointerException naming the first missing one, and only then calls the private constructor.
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
 * Binding for fragment_list_chirashi: the followed-store and nearby-store flyer sections of ListChirashiFragment.
 */
public final class FragmentListChirashiBinding extends ViewDataBinding {
  /**
   * tv_corner_chirashi and rv_list_chirashi are the same R.id values FragmentAllChirashiBinding
   * looks up; which views are found depends only on the root passed to bind.
   */
  @NonNull
  public final TextView tvCornerChirashi;

  @NonNull
  public final RecyclerView rvListChirashi;

  /**
   * Two link texts per section, bound separately so each can be shown, hidden or given its own
   * listener.
   */
  @NonNull
  public final TextView tvViewMoreChirashi;

  @NonNull
  public final TextView tvViewAllChirashi;

  @NonNull
  public final TextView tvCornerNearChirashi;

  /**
   * tvErrorOrEmptyStore and tvOpenLocationSetting belong to the second section only; the first
   * section has no counterpart here.
   */
  @NonNull
  public final TextView tvErrorOrEmptyStore;

  @NonNull
  public final TextView tvOpenLocationSetting;

  @NonNull
  public final RecyclerView rvListNearChirashi;

  @NonNull
  public final TextView tvViewMoreNearChirashi;

  @NonNull
  public final TextView tvViewAllNearChirashi;

  /**
   * Private; bind supplies all ten references after checking each for null.
   */
  private FragmentListChirashiBinding(@NonNull View root, @NonNull TextView tvCornerChirashi, @NonNull RecyclerView rvListChirashi, @NonNull TextView tvViewMoreChirashi, @NonNull TextView tvViewAllChirashi, @NonNull TextView tvCornerNearChirashi, @NonNull TextView tvErrorOrEmptyStore, @NonNull TextView tvOpenLocationSetting, @NonNull RecyclerView rvListNearChirashi, @NonNull TextView tvViewMoreNearChirashi, @NonNull TextView tvViewAllNearChirashi) {
    super(root);
    this.tvCornerChirashi = tvCornerChirashi;
    this.rvListChirashi = rvListChirashi;
    this.tvViewMoreChirashi = tvViewMoreChirashi;
    this.tvViewAllChirashi = tvViewAllChirashi;
    this.tvCornerNearChirashi = tvCornerNearChirashi;
    this.tvErrorOrEmptyStore = tvErrorOrEmptyStore;
    this.tvOpenLocationSetting = tvOpenLocationSetting;
    this.rvListNearChirashi = rvListNearChirashi;
    this.tvViewMoreNearChirashi = tvViewMoreNearChirashi;
    this.tvViewAllNearChirashi = tvViewAllNearChirashi;
  }

  /**
   * parent contributes layout params only; with attachToParent true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentListChirashiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, the view bind then searches.
    View root = inflater.inflate(R.layout.fragment_list_chirashi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, not only one from inflate, provided all ten ids resolve beneath it.
   */
  @NonNull
  public static FragmentListChirashiBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and all descendants, returning the first match; a second view
    // with the same id is never bound.
    TextView tvCornerChirashi = rootView.findViewById(R.id.tv_corner_chirashi);
    if (tvCornerChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_corner_chirashi));
    }
    RecyclerView rvListChirashi = rootView.findViewById(R.id.rv_list_chirashi);
    if (rvListChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_list_chirashi));
    }
    TextView tvViewMoreChirashi = rootView.findViewById(R.id.tv_view_more_chirashi);
    if (tvViewMoreChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_view_more_chirashi));
    }
    TextView tvViewAllChirashi = rootView.findViewById(R.id.tv_view_all_chirashi);
    if (tvViewAllChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_view_all_chirashi));
    }
    // Second-section lookups begin here; a failure from this point on means the first section's
    // four ids were all present.
    TextView tvCornerNearChirashi = rootView.findViewById(R.id.tv_corner_near_chirashi);
    if (tvCornerNearChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_corner_near_chirashi));
    }
    TextView tvErrorOrEmptyStore = rootView.findViewById(R.id.tv_error_or_empty_store);
    if (tvErrorOrEmptyStore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_error_or_empty_store));
    }
    TextView tvOpenLocationSetting = rootView.findViewById(R.id.tv_open_location_setting);
    if (tvOpenLocationSetting == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_open_location_setting));
    }
    RecyclerView rvListNearChirashi = rootView.findViewById(R.id.rv_list_near_chirashi);
    if (rvListNearChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_list_near_chirashi));
    }
    TextView tvViewMoreNearChirashi = rootView.findViewById(R.id.tv_view_more_near_chirashi);
    if (tvViewMoreNearChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_view_more_near_chirashi));
    }
    TextView tvViewAllNearChirashi = rootView.findViewById(R.id.tv_view_all_near_chirashi);
    if (tvViewAllNearChirashi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_view_all_near_chirashi));
    }
    // Arguments must stay in the constructor's parameter order; several share a type, so a swap
    // between same-typed views would still compile.
    return new FragmentListChirashiBinding(rootView, tvCornerChirashi, rvListChirashi, tvViewMoreChirashi, tvViewAllChirashi, tvCornerNearChirashi, tvErrorOrEmptyStore, tvOpenLocationSetting, rvListNearChirashi, tvViewMoreNearChirashi, tvViewAllNearChirashi);
  }
}
