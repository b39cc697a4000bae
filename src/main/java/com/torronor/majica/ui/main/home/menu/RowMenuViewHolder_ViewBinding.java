/*
 * Binds the single text view of a row menu item from its layout and clears it on unbind. The
 * target reference is dropped first, so a repeated unbind throws instead of clearing twice.
 */
package com.torronor.majica.ui.main.home.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class RowMenuViewHolder_ViewBinding implements Unbinder {
  private RowMenuViewHolder target;

  @UiThread
  public RowMenuViewHolder_ViewBinding(RowMenuViewHolder target, View source) {
    this.target = target;

    // source must contain tv_row as a TextView, or the lookup fails.
    target.vTextRow = Utils.findRequiredViewAsType(source, R.id.tv_row, "field 'vTextRow'", TextView.class);
  }

  @Override
  public void unbind() {
    RowMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTextRow = null;
  }
}
