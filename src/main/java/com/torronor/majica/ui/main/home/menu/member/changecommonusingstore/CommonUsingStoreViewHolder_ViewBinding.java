/*
 * Binds the avatar image and name text of one CommonUsingStoreViewHolder item view. Unlike the
 * fragment bindings, it implements Unbinder directly with no base class, so unbind only clears
 * these two fields.
 */
package com.torronor.majica.ui.main.home.menu.member.changecommonusingstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class CommonUsingStoreViewHolder_ViewBinding implements Unbinder {
  private CommonUsingStoreViewHolder viewHolder;

  @UiThread
  public CommonUsingStoreViewHolder_ViewBinding(CommonUsingStoreViewHolder viewHolder,
      View source) {
    // Kept so unbind can find the holder; set to null there to mark the binding cleared.
    this.viewHolder = viewHolder;

    viewHolder.vStoreAvatar = Utils.findRequiredViewAsType(source, R.id.iv_store_avatar, "field 'vStoreAvatar'", ImageView.class);
    viewHolder.vStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'vStoreName'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonUsingStoreViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    viewHolder.vStoreAvatar = null;
    viewHolder.vStoreName = null;
  }
}
