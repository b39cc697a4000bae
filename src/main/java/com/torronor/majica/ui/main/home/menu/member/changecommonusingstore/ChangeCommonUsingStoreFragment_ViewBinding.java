/*
 * Binds the store list RecyclerView and the save button of ChangeCommonUsingStoreFragment after
 * the API base binding, and nulls both in unbind before calling the base unbind. A second unbind
 * throws because target is cleared on the first.
 */
package com.torronor.majica.ui.main.home.menu.member.changecommonusingstore;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ChangeCommonUsingStoreFragment_ViewBinding extends BaseApiFragment_ViewBinding  {
  private ChangeCommonUsingStoreFragment target;

  @UiThread
  public ChangeCommonUsingStoreFragment_ViewBinding(ChangeCommonUsingStoreFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // The field vListStoreFollow is bound to rv_stores; the field name and the id differ, so
    // search by id when editing the layout.
    target.vListStoreFollow = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'vListStoreFollow'", RecyclerView.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ChangeCommonUsingStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vListStoreFollow = null;
    target.btSave = null;

    super.unbind();
  }
}
