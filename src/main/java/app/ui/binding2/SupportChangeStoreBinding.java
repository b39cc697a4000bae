/*
 * Wraps fragment_support_change_store, whose root is a LinearLayoutCompat. It exposes a next
 * button with its wrapper, two RelativeLayouts found under rl_empty and rl_list, a store
 * RecyclerView and the toolbar. inflate creates the tree and passes it to bind. bind requires
 * seven children, including the app bar, which is checked but not stored, and throws on the first
 * one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SupportChangeStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final LinearLayout buttonWrapper;

  /**
   * Comes from the view with id rl_empty, and listLayout likewise comes from rl_list, so field
   * names and layout ids differ.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout listLayout;

  /**
   * Comes from the view with id rv_my_store.
   */
  @NonNull
  public final RecyclerView storeRecycler;

  @NonNull
  public final MaterialToolbar toolbar;

  public SupportChangeStoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonNext, @NonNull LinearLayout buttonWrapper,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout listLayout,
      @NonNull RecyclerView storeRecycler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonWrapper = buttonWrapper;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.storeRecycler = storeRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportChangeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root itself is bound. With attachToParent true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_support_change_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportChangeStoreBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order app_bar_layout, buttonNext, buttonWrapper, rl_empty,
    // rl_list, rv_my_store, toolbar. id always holds the one being searched, so a break reports
    // exactly that view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, R.id.buttonNext);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonWrapper;
      LinearLayout buttonWrapper = ViewBindings.findChildViewById(rootView, R.id.buttonWrapper);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.rl_empty);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, R.id.rl_list);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_store;
      RecyclerView storeRecycler = ViewBindings.findChildViewById(rootView, R.id.rv_my_store);
      if (storeRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, unlike the ConstraintLayout roots of most sibling
      // bindings; any other root type throws ClassCastException here.
      return new SupportChangeStoreBinding((LinearLayoutCompat) rootView, buttonNext, buttonWrapper,
          emptyLayout, listLayout, storeRecycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
