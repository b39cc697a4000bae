/*
 * Binds one image, the right-hand menu icon under id iv_menu_info, into the web receipt fragment
 * and nulls it on unbind, after the base binding has handled the same target and source.
 */
package com.torronor.majica.ui.main.home.receipt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class WebReceiptFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private WebReceiptFragment target;

  @UiThread
  public WebReceiptFragment_ViewBinding(WebReceiptFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vMenuRight = Utils.findRequiredViewAsType(source, R.id.iv_menu_info, "field 'vMenuRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebReceiptFragment target = this.target;
    // A null target means unbind already ran; calling it again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMenuRight = null;

    super.unbind();
  }
}
