/*
 * Wraps fragment_support_follow_store, exposing an empty-state ConstraintLayout, a nested
 * ToolbarHeaderBinding and a RecyclerView. bind locates the toolbar include as a plain View and
 * binds it through ToolbarHeaderBinding.bind before continuing. The nested binding is therefore
 * built from the same view tree as the outer one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;
import androidx.viewbinding.ViewBinding;

public final class SupportMelroRexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Built by ToolbarHeaderBinding.bind on the view with id layout_toolbar, so its fields refer to
   * views inside that subtree.
   */
  @NonNull
  public final ToolbarHeaderBinding toolbarLayout;

  @NonNull
  public final RecyclerView storeRecycler;

  public SupportMelroRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ToolbarHeaderBinding toolbarLayout,
      @NonNull RecyclerView storeRecycler) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.toolbarLayout = toolbarLayout;
    this.storeRecycler = storeRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportMelroRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater size the root for the parent without attaching it; addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_support_follow_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportMelroRexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_store_empty must exist for binding to succeed, though only its presence is checked.
      id = R.id.img_store_empty;
      AppCompatImageView imgStoreEmpty = ViewBindings.findChildViewById(rootView, R.id.img_store_empty);
      if (imgStoreEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, R.id.layout_empty);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs before rv_store is looked up. Any exception thrown by the nested bind propagates out
      // first and is not turned into this method's missing-id message.
      ToolbarHeaderBinding binding_layoutToolbar = ToolbarHeaderBinding.bind(layoutToolbar);

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, R.id.rv_store);
      if (rvStore == null) {
        break missingId;
      }

      // layout_empty becomes emptyLayout and rv_store becomes storeRecycler.
      return new SupportMelroRexBinding((ConstraintLayout) rootView, layoutEmpty,
          binding_layoutToolbar, rvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
