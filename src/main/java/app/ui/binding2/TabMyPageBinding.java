/*
 * Wraps fragment_tab_my_page, whose root is a CoordinatorLayout, exposing its app bar, scroll
 * container, a nested MyPageCardNRankBinding, a RecyclerView and the toolbar. bind finds the
 * included card layout as a plain View and binds it with MyPageCardNRankBinding.bind partway
 * through its own lookups, so both bindings share one view tree. inflate creates that tree and
 * delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TabMyPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the view found under container_my_page.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Built from the view with id layoutCardNRank; its own fields refer to views inside that
   * subtree.
   */
  @NonNull
  public final MyPageCardNRankBinding cardNRankLayout;

  @NonNull
  public final RecyclerView myPageRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  public TabMyPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView scrollContainer,
      @NonNull MyPageCardNRankBinding cardNRankLayout, @NonNull RecyclerView myPageRecycler,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.scrollContainer = scrollContainer;
    this.cardNRankLayout = cardNRankLayout;
    this.myPageRecycler = myPageRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives bind the layout root. addView attaches it only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMyPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container_my_page;
      NestedScrollView containerMyPage = ViewBindings.findChildViewById(rootView, R.id.container_my_page);
      if (containerMyPage == null) {
        break missingId;
      }

      id = R.id.layoutCardNRank;
      View layoutCardNRank = ViewBindings.findChildViewById(rootView, R.id.layoutCardNRank);
      if (layoutCardNRank == null) {
        break missingId;
      }
      // Called after app_bar_layout and container_my_page are confirmed but before rv_my_page and
      // toolbar, so a failure inside the nested bind surfaces ahead of any later missing id here.
      MyPageCardNRankBinding binding_layoutCardNRank = MyPageCardNRankBinding.bind(layoutCardNRank);

      id = R.id.rv_my_page;
      RecyclerView rvMyPage = ViewBindings.findChildViewById(rootView, R.id.rv_my_page);
      if (rvMyPage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Every view found here is kept in a field, with rv_my_page becoming myPageRecycler and
      // container_my_page becoming scrollContainer.
      return new TabMyPageBinding((CoordinatorLayout) rootView, appBarLayout, containerMyPage,
          binding_layoutCardNRank, rvMyPage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
