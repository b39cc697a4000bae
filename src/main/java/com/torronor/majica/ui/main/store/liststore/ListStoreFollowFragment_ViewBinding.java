/*
 * Wires a ListStoreFollowFragment to its store-follow RecyclerView with ButterKnife. The one
 * binding is layered on the views bound by BaseApiFragment_ViewBinding, and unbind releases them
 * in reverse order.
 */
package com.torronor.majica.ui.main.store.liststore;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class ListStoreFollowFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private ListStoreFollowFragment target;

  @UiThread
  public ListStoreFollowFragment_ViewBinding(ListStoreFollowFragment target, View view) {
    super(target, view);
    this.target = target;

    target.vListStoreFollow = Utils.findRequiredViewAsType(view, R.id.rv_list_store_follow, "field 'vListStoreFollow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListStoreFollowFragment target = this.target;
    // The first unbind nulls target, so any later call stops here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vListStoreFollow = null;

    super.unbind();
  }
}
