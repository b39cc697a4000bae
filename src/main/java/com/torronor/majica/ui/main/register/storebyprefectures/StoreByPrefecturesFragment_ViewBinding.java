/*
 * Binds the prefecture screen's store RecyclerView to its fragment field and clears it when
 * unbound. The base binding is bound before this field and released after it.
 */
package com.torronor.majica.ui.main.register.storebyprefectures;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class StoreByPrefecturesFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private StoreByPrefecturesFragment target;

  @UiThread
  public StoreByPrefecturesFragment_ViewBinding(StoreByPrefecturesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'vStores'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreByPrefecturesFragment target = this.target;
    // Throws IllegalStateException on a second unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStores = null;

    super.unbind();
  }
}
