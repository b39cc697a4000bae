/*
 * Binds the store name, avatar and iv_label_maintain image of one store chirashi row and nulls
 * them on unbind; it lacks the distance text that the location row binding also takes. As an
 * Unbinder without a base class, one instance is created per row view, and each instance can be
 * unbound only once.
 */
package com.torronor.majica.ui.main.home.storechirashi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class StoreChirashiViewHolder_ViewBinding implements Unbinder {
  private StoreChirashiViewHolder target;

  @UiThread
  public StoreChirashiViewHolder_ViewBinding(StoreChirashiViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id stops construction and leaves the later
    // fields unset.
    target.vStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'vStoreName'", TextView.class);
    target.vStoreAvatar = Utils.findRequiredViewAsType(source, R.id.iv_store_avatar, "field 'vStoreAvatar'", ImageView.class);
    target.vLabelMaintain = Utils.findRequiredViewAsType(source, R.id.iv_label_maintain, "field 'vLabelMaintain'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreChirashiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStoreName = null;
    target.vStoreAvatar = null;
    target.vLabelMaintain = null;
  }
}
