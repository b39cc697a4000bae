/*
 * Binds the view tree inflated from R.layout.fragment_follow_store, rooted in a CoordinatorLayout.
 * The tree holds an app bar with a collapsing toolbar, two RecyclerViews, a next button and count
 * and prefecture text. inflate loads the layout and calls bind. bind checks eleven child IDs in
 * order, casts the root part-way through, and either builds an instance with eight view fields or
 * throws with the first missing ID.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentMelroRexBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Both RecyclerViews are only looked up; nothing here sets an adapter or a layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView recyclerBusinessCategoryStore;

  @NonNull
  public final RecyclerView rvBusinessCategory;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectedPrefecture;

  public FragmentMelroRexBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBarLayout, @NonNull final MaterialButton buttonNext,
      @NonNull final CollapsingToolbarLayout collapsingToolbar,
      @NonNull final RecyclerView recyclerBusinessCategoryStore,
      @NonNull final RecyclerView rvBusinessCategory, @NonNull final MaterialToolbar toolbar,
      @NonNull final TextView tvCount, @NonNull final TextView tvSelectedPrefecture) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonNext = buttonNext;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerBusinessCategoryStore = recyclerBusinessCategoryStore;
    this.rvBusinessCategory = rvBusinessCategory;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvSelectedPrefecture = tvSelectedPrefecture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMelroRexBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout inflated is fragment_follow_store. bind checks only IDs, not which layout a view
    // came from, so any tree with these eleven children and a CoordinatorLayout root binds.
    final View root = inflater.inflate(R.layout.fragment_follow_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMelroRexBinding bind(@NonNull final View rootView) {
    int id;
    // Because id is assigned before each lookup, the throw below names the first missing view in
    // this order. A root lacking both toolbar and tv_count reports toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      final MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonWrapper;
      final FrameLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence. A non-CoordinatorLayout root that has the
      // first four children throws ClassCastException here, whereas one missing app_bar_layout is
      // reported as a missing view before the cast is reached.
      final CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.recycler_business_category_store;
      final RecyclerView recyclerBusinessCategoryStore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBusinessCategoryStore == null) {
        break missingId;
      }

      id = R.id.rv_business_category;
      final RecyclerView rvBusinessCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      final TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_header;
      final TextView tvSelectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedHeader == null) {
        break missingId;
      }

      id = R.id.tv_selected_prefecture;
      final TextView tvSelectedPrefecture = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPrefecture == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      final TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The constructor receives the root already cast above instead of casting rootView again.
      return new FragmentMelroRexBinding(root, appBarLayout, buttonNext,
          collapsingToolbar, recyclerBusinessCategoryStore, rvBusinessCategory, toolbar, tvCount,
          tvSelectedPrefecture);
    }
    // getResourceName converts the failing integer ID into its full resource name for the
    // exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
