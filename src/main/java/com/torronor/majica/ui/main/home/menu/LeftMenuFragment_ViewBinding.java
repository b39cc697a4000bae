/*
 * Binds the left menu fragment's RecyclerView after the base API fragment binding has run, and
 * releases it before the base binding's own unbind.
 */
package com.torronor.majica.ui.main.home.menu;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class LeftMenuFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private LeftMenuFragment target;

  @UiThread
  public LeftMenuFragment_ViewBinding(LeftMenuFragment target, View source) {
    // super runs first, so the base-class fields are bound before this class's field.
    super(target, source);

    this.target = target;

    target.vListMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'vListMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeftMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vListMenu = null;

    // The base bindings are cleared last, reversing the constructor order.
    super.unbind();
  }
}
