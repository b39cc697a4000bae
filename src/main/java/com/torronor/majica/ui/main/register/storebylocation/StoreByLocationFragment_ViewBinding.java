/*
 * Binds the store list RecyclerView of the by-location screen to the fragment and nulls it on
 * unbind. The super constructor binds the base fields first, and super.unbind() releases them
 * after this field.
 */
package com.torronor.majica.ui.main.register.storebylocation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class StoreByLocationFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private StoreByLocationFragment target;

  @UiThread
  public StoreByLocationFragment_ViewBinding(StoreByLocationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv_stores is absent from the layout or is not a RecyclerView.
    target.vStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'vStores'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreByLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStores = null;

    super.unbind();
  }
}
