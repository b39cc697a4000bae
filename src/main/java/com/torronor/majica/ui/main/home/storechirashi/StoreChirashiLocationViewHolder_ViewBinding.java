/*
 * Fills a store chirashi location row with name, distance, avatar and an iv_label_maintain image
 * taken from the row's view, and nulls all four on unbind. It implements Unbinder directly, so
 * there is no base binding to call. Compared with StoreChirashiViewHolder's binding, it
 * additionally binds the distance text.
 */
package com.torronor.majica.ui.main.home.storechirashi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class StoreChirashiLocationViewHolder_ViewBinding implements Unbinder {
  private StoreChirashiLocationViewHolder target;

  @UiThread
  public StoreChirashiLocationViewHolder_ViewBinding(StoreChirashiLocationViewHolder target,
      View source) {
    this.target = target;

    target.vStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'vStoreName'", TextView.class);
    target.vStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'vStoreDistance'", TextView.class);
    target.vStoreAvatar = Utils.findRequiredViewAsType(source, R.id.iv_store_avatar, "field 'vStoreAvatar'", ImageView.class);
    // The row's view must contain all four ids; a missing label view throws at construction even
    // if the row never shows it.
    target.vLabelMaintain = Utils.findRequiredViewAsType(source, R.id.iv_label_maintain, "field 'vLabelMaintain'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreChirashiLocationViewHolder target = this.target;
    // Once target is null, any further unbind call throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStoreName = null;
    target.vStoreDistance = null;
    target.vStoreAvatar = null;
    target.vLabelMaintain = null;
  }
}
