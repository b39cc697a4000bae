/*
 * Binds the web charge screen's policy text, confirmation checkbox, next button and more link into
 * WebChargeFragment, then clears them in unbind(). The constructor calls the superclass first, so
 * base fields are set before these four.
 */
package com.torronor.majica.ui.main.home.charge.web;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.text.LinkTextView;
import com.google.android.material.button.MaterialButton;

public final class WebChargeFragment_ViewBinding extends BaseApiFragment_ViewBinding {

  private WebChargeFragment target;

  @UiThread
  public WebChargeFragment_ViewBinding(WebChargeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'vPolicy'", TextView.class);
    // The view is only looked up and cast; this binder attaches no listeners, to this checkbox or
    // to any other view.
    target.vConfirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'vConfirm'", CheckBox.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", MaterialButton.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", LinkTextView.class);
  }

  @Override
  public void unbind() {
    WebChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind() throws instead of clearing the fields
    // twice.
    this.target = null;

    target.vPolicy = null;
    target.vConfirm = null;
    target.btNext = null;
    target.tvMore = null;

    super.unbind();
  }
}
