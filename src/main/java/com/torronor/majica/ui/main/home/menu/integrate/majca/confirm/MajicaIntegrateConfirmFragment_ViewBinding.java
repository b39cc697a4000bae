/*
 * Binds a confirmation screen's web view and its cancel and confirm buttons, after the base API
 * fragment binding has bound its own views. unbind nulls these three fields and then delegates to
 * the base unbind. It throws if the binding was already cleared.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.confirm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.web.DisplayTextWebView;

public final class MajicaIntegrateConfirmFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private MajicaIntegrateConfirmFragment target;

  @UiThread
  public MajicaIntegrateConfirmFragment_ViewBinding(MajicaIntegrateConfirmFragment target, View source) {
    super(target, source);

    this.target = target;

    // The lookup casts to DisplayTextWebView, so the layout must declare that class at web_view.
    target.vWeb = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'vWeb'", DisplayTextWebView.class);
    target.vCancelButton = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'vCancelButton'", Button.class);
    target.vConfirmButton = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'vConfirmButton'", Button.class);
  }

  @Override
  public void unbind() {
    MajicaIntegrateConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWeb = null;
    target.vCancelButton = null;
    target.vConfirmButton = null;

    // Runs last, so the base fields stay set until this class's fields are cleared.
    super.unbind();
  }
}
