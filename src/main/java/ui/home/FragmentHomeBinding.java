/*
 * Typed view binding for the fragment_home layout, holding the root ConstraintLayout and eight
 * required child views. inflate inflates the layout without attaching it, adds the root to the
 * parent only when asked, then hands the root to bind. bind looks up every required child by id
 * and either builds the binding or throws NullPointerException naming the first id it could not
 * find. A guideline is also required during lookup but is not kept as a field.
 */
package ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.widgets.fabmenus.CircleLayerView;
import com.torronor.majica.widgets.fabmenus.fab.FloatingActionButton;
import com.torronor.majica.widgets.fabmenus.linear.AdvancedFabMenu;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is non-null once construction succeeds, because bind refuses to build an instance
 * with any child missing.
 */
@SuppressWarnings("unused")
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final CircleLayerView circleLayerView;

  @NonNull
  public final View fabBackground;

  @NonNull
  public final FrameLayout fabBackgroundWrapper;

  @NonNull
  public final FloatingActionButton fabRadialReview;

  @NonNull
  public final FloatingActionButton fabRadialShop;

  @NonNull
  public final FragmentContainerView navHostFragmentHome;

  @NonNull
  public final AdvancedFabMenu radialMenuMini;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull CircleLayerView circleLayerView,
      @NonNull View fabBackground, @NonNull FrameLayout fabBackgroundWrapper,
      @NonNull FloatingActionButton fabRadialReview, @NonNull FloatingActionButton fabRadialShop,
      @NonNull FragmentContainerView navHostFragmentHome,
      @NonNull AdvancedFabMenu radialMenuMini) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.circleLayerView = circleLayerView;
    this.fabBackground = fabBackground;
    this.fabBackgroundWrapper = fabBackgroundWrapper;
    this.fabRadialReview = fabRadialReview;
    this.fabRadialShop = fabRadialShop;
    this.navHostFragmentHome = navHostFragmentHome;
    this.radialMenuMini = radialMenuMini;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand; with attachToParent true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break from this labeled block skips the return, leaving id set to the lookup that failed
    // for the error message.
    missingId: {
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.circleLayerView;
      CircleLayerView circleLayerView = (CircleLayerView) ViewBindings.findChildViewById(rootView, id);
      if (circleLayerView == null) {
        break missingId;
      }

      id = R.id.fab_background;
      View fabBackground = ViewBindings.findChildViewById(rootView, id);
      if (fabBackground == null) {
        break missingId;
      }

      id = R.id.fab_background_wrapper;
      FrameLayout fabBackgroundWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fabBackgroundWrapper == null) {
        break missingId;
      }

      id = R.id.fab_radial_review;
      FloatingActionButton fabRadialReview = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabRadialReview == null) {
        break missingId;
      }

      id = R.id.fab_radial_shop;
      FloatingActionButton fabRadialShop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabRadialShop == null) {
        break missingId;
      }

      // guideline3 must exist for the bind to succeed, although the binding does not keep it.
      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_home;
      FragmentContainerView navHostFragmentHome = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentHome == null) {
        break missingId;
      }

      id = R.id.radial_menu_mini;
      AdvancedFabMenu radialMenuMini = (AdvancedFabMenu) ViewBindings.findChildViewById(rootView, id);
      if (radialMenuMini == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind throws ClassCastException if the passed root
      // has another type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bottomNavView, circleLayerView,
          fabBackground, fabBackgroundWrapper, fabRadialReview, fabRadialShop, navHostFragmentHome,
          radialMenuMini);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
