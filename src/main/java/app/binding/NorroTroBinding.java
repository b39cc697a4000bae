/*
 * Wraps the fragment_update_follow_stores layout, holding its next button, a button wrapper, two
 * RelativeLayout sections, a RecyclerView and the toolbar. inflate creates the tree and hands it
 * to bind, and bind may also receive a tree built elsewhere. bind sets id before each lookup. On
 * the first miss it leaves the labelled block, so the shared error path reports that id. Fields
 * are set once in the constructor and never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class NorroTroBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Looked up under R.id.buttonNext.
   */
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final LinearLayout buttonWrapper;

  /**
   * Looked up under R.id.rl_empty.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * Looked up under R.id.rl_list.
   */
  @NonNull
  public final RelativeLayout listLayout;

  /**
   * Looked up under R.id.rv_my_store.
   */
  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final MaterialToolbar toolbar;

  public NorroTroBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton nextButton, @NonNull LinearLayout buttonWrapper,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout listLayout,
      @NonNull RecyclerView storeList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.buttonWrapper = buttonWrapper;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.storeList = storeList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NorroTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root from the parent's layout params without attaching
    // it. The addView below attaches it once, and throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_update_follow_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorroTroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The app bar is required but not kept. A missing app_bar_layout stops binding before any
      // other child is checked.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonWrapper;
      LinearLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rv_my_store;
      RecyclerView rvMyStore = ViewBindings.findChildViewById(rootView, id);
      if (rvMyStore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Otherwise this cast throws ClassCastException, not
      // the NullPointerException used for missing children.
      return new NorroTroBinding((LinearLayoutCompat) rootView, buttonNext, buttonWrapper,
          rlEmpty, rlList, rvMyStore, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
