/*
 * Holds typed references to the views of the fragment_area_selection layout so callers can reach
 * them without doing their own lookups. inflate builds the view tree and hands its root to bind.
 * bind finds each required child by id, checks eight of them and keeps five, plus the root, in
 * final fields. Lookups run in a fixed order, and the first missing id ends the search with a
 * NullPointerException naming that id. Once built, the object only hands out the same views and
 * has no other state.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;


public final class AreaSelectionBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the inflated root and returned by getRoot. A root of another
   * type fails in bind with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final MaterialButton btnClear;

  public final MaterialButton buttonNext;

  /**
   * Found by the id rv_prefecture. bind stores it without setting an adapter or layout manager.
   */
  public final RecyclerView rvPrefecture;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  public AreaSelectionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnClear, @NonNull final MaterialButton buttonNext,
      @NonNull final RecyclerView rvPrefecture, @NonNull final TabLayout tabLayout,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.buttonNext = buttonNext;
    this.rvPrefecture = rvPrefecture;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaSelectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params while leaving the add to the next step. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_area_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaSelectionBinding bind(@NonNull final View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Checked only for presence. app_bar_layout and the other unkept views, frTab and
      // layoutButtons, still make bind throw when they are absent.
      final AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClear;
      final MaterialButton btnClear = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      final MaterialButton buttonNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.frTab;
      final FrameLayout frTab = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frTab == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      final ConstraintLayout layoutButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.rv_prefecture;
      final RecyclerView rvPrefecture = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPrefecture == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast on each lookup throws
      // ClassCastException if a view with the right id has another type.
      return new AreaSelectionBinding((ConstraintLayout) rootView, btnClear, buttonNext, rvPrefecture,
          tabLayout, toolbar);
    }
    // getResourceName turns the last id tried into its full name, of the form
    // package:id/rv_prefecture when the list is missing, so the message points at the absent view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
