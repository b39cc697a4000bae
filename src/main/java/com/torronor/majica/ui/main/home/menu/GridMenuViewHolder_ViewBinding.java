/*
 * Wires a grid menu item's view fields to views found in its layout, and clears them again. The
 * constructor looks up each required view by id inside source and casts it to the field's declared
 * type. unbind nulls the same three fields and may run only once per binding.
 */
package com.torronor.majica.ui.main.home.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class GridMenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the item only until unbind; a null value here marks the binding as already cleared.
   */
  private GridMenuViewHolder target;

  @UiThread
  public GridMenuViewHolder_ViewBinding(GridMenuViewHolder target, View source) {
    this.target = target;

    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'vTitle'", TextView.class);
    target.vMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'vMenuIcon'", AppCompatImageView.class);
    target.vMenuGrid = Utils.findRequiredViewAsType(source, R.id.ll_menu_grid, "field 'vMenuGrid'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GridMenuViewHolder target = this.target;
    // A second unbind fails here, so callers must unbind exactly once after binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vMenuIcon = null;
    target.vMenuGrid = null;
  }
}
