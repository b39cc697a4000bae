/*
 * Binds the single text view of a SimpleViewHolder item and clears it on unbind. A missing
 * tv_item_single ID makes the constructor fail rather than leave vItemText null.
 */
package com.torronor.majica.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class SimpleViewHolder_ViewBinding implements Unbinder {
  private SimpleViewHolder target;

  @UiThread
  public SimpleViewHolder_ViewBinding(SimpleViewHolder target, View view) {
    this.target = target;

    target.vItemText = Utils.findRequiredViewAsType(view, R.id.tv_item_single, "field 'vItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind throws.
    this.target = null;

    target.vItemText = null;
  }
}
