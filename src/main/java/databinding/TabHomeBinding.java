/*
 * Binds the views of fragment_tab_home, whose root is a CoordinatorLayout, to nine final fields.
 * inflate builds the layout and passes its root to bind. bind searches for ten ids in a fixed
 * order and throws on the first one missing, then hands nine of the found views and the root to
 * the constructor. The layout_header view is part of the search, so a layout lacking it fails to
 * bind, yet no field holds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TabHomeBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final LinearLayout appBarContainerLayout;

  public final AppBarLayout appBarLayout;

  /**
   * Bound from the id imvBusinessCategory; field names in this class do not always match their
   * ids, so check bind before renaming an id.
   */
  public final ImageView businessCategoryImage;

  public final LinearLayout layoutEmpty;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  /**
   * Bound from tvBusiness; changeStoreText below is bound from tv_change_store.
   */
  public final TextView businessText;

  public final TextView changeStoreText;

  public final ViewPager2 viewPager;

  /**
   * Takes views in the order bind passes them; the constructor itself checks nothing, so a direct
   * caller must supply the right views.
   */
  public TabHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appBarContainerLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView businessCategoryImage, @NonNull LinearLayout layoutEmpty,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView businessText, @NonNull TextView changeStoreText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarContainerLayout = appBarContainerLayout;
    this.appBarLayout = appBarLayout;
    this.businessCategoryImage = businessCategoryImage;
    this.layoutEmpty = layoutEmpty;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.businessText = businessText;
    this.changeStoreText = changeStoreText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent; parent's type
    // still decides the layout parameters the root gets.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_container_layout;
      LinearLayout appBarContainerLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarContainerLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout =
          (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imvBusinessCategory;
      ImageView businessCategoryImage =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (businessCategoryImage == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // layout_header must exist for bind to succeed, even though the found view is dropped after
      // this null check.
      id = R.id.layout_header;
      ConstraintLayout layoutHeader =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout =
          (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar =
          (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBusiness;
      TextView businessText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (businessText == null) {
        break missingId;
      }

      id = R.id.tv_change_store;
      TextView changeStoreText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeStoreText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager =
          (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after all ten lookups succeed, so a wrongly
      // typed root fails with ClassCastException rather than the missing-id exception.
      return new TabHomeBinding((CoordinatorLayout) rootView, appBarContainerLayout,
          appBarLayout, businessCategoryImage, layoutEmpty, tabLayout, toolbar, businessText,
          changeStoreText, viewPager);
    }
    // id holds the id that ended the search; e.g. if tabLayout is absent, ids after it such as
    // toolbar are never checked and the message names tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
