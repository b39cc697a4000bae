/*
 * Fills a StoreFollowViewHolder's avatar, name and tag image fields from one item view, and
 * empties them again on unbind. With no parent binding, these three fields are all this binding
 * manages.
 */
package com.torronor.majica.ui.main.store.liststore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class StoreFollowViewHolder_ViewBinding implements Unbinder {
  private StoreFollowViewHolder target;

  @UiThread
  public StoreFollowViewHolder_ViewBinding(StoreFollowViewHolder target, View view) {
    this.target = target;

    // Each lookup fails at bind time if the ID is absent from the item view, and the quoted string
    // names the field in that failure.
    target.vStoreAvatar = Utils.findRequiredViewAsType(view, R.id.iv_store_avatar, "field 'vStoreAvatar'", ImageView.class);
    target.vStoreName = Utils.findRequiredViewAsType(view, R.id.tv_store_name, "field 'vStoreName'", TextView.class);
    target.vImgTagOften = Utils.findRequiredViewAsType(view, R.id.iv_tag_often, "field 'vImgTagOften'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreFollowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStoreAvatar = null;
    target.vStoreName = null;
    target.vImgTagOften = null;
  }
}
