/*
 * Fills one store row of a list with its name text, distance text, avatar image and label image
 * taken from the row's view. Unlike the fragment bindings it has no base binding. It implements
 * Unbinder itself, so unbind clears only these four fields and calls nothing further.
 */
package com.torronor.majica.ui.main.home.searchstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class SearchStoreViewHolder_ViewBinding implements Unbinder {
  private SearchStoreViewHolder target;

  @UiThread
  public SearchStoreViewHolder_ViewBinding(SearchStoreViewHolder target, View source) {
    // The holder is kept so unbind can reach the same four fields later; it stays set until unbind
    // runs.
    this.target = target;

    target.vStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'vStoreName'", TextView.class);
    target.vStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'vStoreDistance'", TextView.class);
    target.vStoreAvatar = Utils.findRequiredViewAsType(source, R.id.iv_store_avatar, "field 'vStoreAvatar'", ImageView.class);
    target.vLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'vLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchStoreViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStoreName = null;
    target.vStoreDistance = null;
    target.vStoreAvatar = null;
    target.vLabel = null;
  }
}
