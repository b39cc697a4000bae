/*
 * Binds a button, a DisplayTextWebView and a MaterialCheckBox from the fragment's view to its
 * fields and releases those references on unbind. The parent binding is set up first and torn down
 * last.
 */
package com.torronor.majica.ui.main.home.externalconnect;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.web.DisplayTextWebView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ExternalConnectFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private ExternalConnectFragment target;

  @UiThread
  public ExternalConnectFragment_ViewBinding(ExternalConnectFragment target, View source) {
    super(target, source);
    this.target = target;

    // Utils is written fully qualified here, and the lookups still throw IllegalStateException
    // when the id is missing or the view is of another type.
    target.vDescriptionButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bt_description, "field 'vDescriptionButton'", Button.class);
    target.vWebView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.web_view, "field 'vWebView'", DisplayTextWebView.class);
    target.vAcceptCheckBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'vAcceptCheckBox'", MaterialCheckBox.class);
  }

  @Override
  public void unbind() {
    ExternalConnectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDescriptionButton = null;
    // These fields are null after unbind, so fragment code that runs later must not use them.
    target.vWebView = null;
    target.vAcceptCheckBox = null;

    super.unbind();
  }
}
