/*
 * Binds the store list RecyclerView of the store location search fragment under id rv_stores, and
 * nulls it on unbind before the base binding is released. A layout without rv_stores, or with a
 * view of another type there, makes construction throw IllegalStateException.
 */
package com.torronor.majica.ui.main.home.searchstorelocation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class SearchStoreLocationFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private SearchStoreLocationFragment target;

  @UiThread
  public SearchStoreLocationFragment_ViewBinding(SearchStoreLocationFragment target, View source) {
    super(target, source);
    this.target = target;

    // Only the view's id and class matter here; the binding sets no adapter or layout manager on
    // the list.
    target.vStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'vStores'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchStoreLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStores = null;

    super.unbind();
  }
}
