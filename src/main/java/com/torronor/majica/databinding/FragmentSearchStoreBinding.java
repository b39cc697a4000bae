/*
 * Binds the store-search layout, which combines a scroll container, a map container, a store list
 * and two included sub-layouts. bind looks up the plain views first. Then, for each include, it
 * finds the view by the include's ID and hands it to that sub-layout's own bind, whose result
 * becomes a field. Lookups run in a fixed order and stop at the first missing ID with a
 * NullPointerException, so a returned binding has every listed view and both nested bindings set.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_search_store: the map, the nearest stores and the search links of SearchStoreFragment.
 */
public final class FragmentSearchStoreBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSearchStoreFavoriteMapTitle;

  /**
   * Only the container is bound; any content placed in it at run time is not reachable through
   * this binding.
   */
  @NonNull
  public final FrameLayout mapStoreContainer;

  @NonNull
  public final TextView tvSearchStoreUnlimitedByLocation;

  @NonNull
  public final LinearLayout llOtherStores;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TextView tvShowPrefectures;

  /**
   * Nested binding for an included layout: its views are reached through this object rather than
   * as direct fields of this class.
   */
  @NonNull
  public final LayoutSearchGpsDisableBinding layoutGpsDisable;

  @NonNull
  public final LayoutItemStoreByLocationBinding layoutItemStoreByLocation;

  /**
   * Stores references only; the nested bindings arrive already bound, so nothing here touches the
   * view tree.
   */
  private FragmentSearchStoreBinding(@NonNull View root, @NonNull NestedScrollView scrollView, @NonNull TextView tvSearchStoreFavoriteMapTitle, @NonNull FrameLayout mapStoreContainer, @NonNull TextView tvSearchStoreUnlimitedByLocation, @NonNull LinearLayout llOtherStores, @NonNull RecyclerView rvStores, @NonNull TextView tvShowPrefectures, @NonNull LayoutSearchGpsDisableBinding layoutGpsDisable, @NonNull LayoutItemStoreByLocationBinding layoutItemStoreByLocation) {
    super(root);
    this.scrollView = scrollView;
    this.tvSearchStoreFavoriteMapTitle = tvSearchStoreFavoriteMapTitle;
    this.mapStoreContainer = mapStoreContainer;
    this.tvSearchStoreUnlimitedByLocation = tvSearchStoreUnlimitedByLocation;
    this.llOtherStores = llOtherStores;
    this.rvStores = rvStores;
    this.tvShowPrefectures = tvShowPrefectures;
    this.layoutGpsDisable = layoutGpsDisable;
    this.layoutItemStoreByLocation = layoutItemStoreByLocation;
  }

  /**
   * Inflates with attach false and adds to parent by hand, so root is the layout's top view.
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentSearchStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchStoreBinding bind(@NonNull View rootView) {
    // The root's own type is not checked; only the views found by ID are, and the first absent one
    // throws with its resource name from getResourceName.
    NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
    }
    TextView tvSearchStoreFavoriteMapTitle = rootView.findViewById(R.id.tv_search_store_favorite_map_title);
    if (tvSearchStoreFavoriteMapTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_search_store_favorite_map_title));
    }
    FrameLayout mapStoreContainer = rootView.findViewById(R.id.map_store_container);
    if (mapStoreContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.map_store_container));
    }
    TextView tvSearchStoreUnlimitedByLocation = rootView.findViewById(R.id.tv_search_store_unlimited_by_location);
    if (tvSearchStoreUnlimitedByLocation == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_search_store_unlimited_by_location));
    }
    LinearLayout llOtherStores = rootView.findViewById(R.id.ll_other_stores);
    if (llOtherStores == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_other_stores));
    }
    RecyclerView rvStores = rootView.findViewById(R.id.rv_stores);
    if (rvStores == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_stores));
    }
    TextView tvShowPrefectures = rootView.findViewById(R.id.tv_show_prefectures);
    if (tvShowPrefectures == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_show_prefectures));
    }
    // An include's ID replaces the ID of the included layout's root, so this lookup finds that
    // root view; it is checked for null here before the sub-binding receives it.
    View layoutGpsDisableView = rootView.findViewById(R.id.layout_gps_disable);
    if (layoutGpsDisableView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_gps_disable));
    }
    // The sub-binding receives only the included subtree, so its lookups are scoped to views under
    // layoutGpsDisableView.
    LayoutSearchGpsDisableBinding layoutGpsDisable = LayoutSearchGpsDisableBinding.bind(layoutGpsDisableView);
    View layoutItemStoreByLocationView = rootView.findViewById(R.id.layout_item_store_by_location);
    if (layoutItemStoreByLocationView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_item_store_by_location));
    }
    // Same pattern for the second include; the two sub-bindings are built in this order, after all
    // plain views have been found.
    LayoutItemStoreByLocationBinding layoutItemStoreByLocation = LayoutItemStoreByLocationBinding.bind(layoutItemStoreByLocationView);
    return new FragmentSearchStoreBinding(rootView, scrollView, tvSearchStoreFavoriteMapTitle, mapStoreContainer, tvSearchStoreUnlimitedByLocation, llOtherStores, rvStores, tvShowPrefectures, layoutGpsDisable, layoutItemStoreByLocation);
  }
}
