/*
 * Binds the name, distance, avatar and follow button of one store row to the holder's fields, and
 * releases them on unbind. Unlike the fragment bindings, it implements Unbinder directly, so there
 * is no base binding to call before or after.
 */
package com.torronor.majica.ui.main.register.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

public final class StoreViewHolder_ViewBinding implements Unbinder {
  private StoreViewHolder target;

  @UiThread
  public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
    this.target = target;

    // Lookups search only below source, so each holder gets the views of the view it was given.
    target.vStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'vStoreName'", TextView.class);
    target.vStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'vStoreDistance'", TextView.class);
    target.vStoreAvatar = Utils.findRequiredViewAsType(source, R.id.iv_store_avatar, "field 'vStoreAvatar'", ImageView.class);
    target.btFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'btFollow'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    StoreViewHolder target = this.target;
    // A repeat unbind throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStoreName = null;
    target.vStoreDistance = null;
    target.vStoreAvatar = null;
    target.btFollow = null;
  }
}
