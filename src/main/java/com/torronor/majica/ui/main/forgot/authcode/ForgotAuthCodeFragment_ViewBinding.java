/*
 * Binds a ForgotAuthCodeFragment's description, auth-code input, note texts and confirm button on
 * top of the API-fragment base binding. unbind clears them before the base unbind runs.
 */
package com.torronor.majica.ui.main.forgot.authcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.google.android.material.button.MaterialButton;

public final class ForgotAuthCodeFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private ForgotAuthCodeFragment target;

  @UiThread
  public ForgotAuthCodeFragment_ViewBinding(ForgotAuthCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescription'", TextView.class);
    // vAuthCode must be the app's own InputView type at input_auth_code; a stock platform widget
    // at that id fails the typed lookup.
    target.vAuthCode = Utils.findRequiredViewAsType(source, R.id.input_auth_code, "field 'vAuthCode'", InputView.class);
    target.vTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    target.vNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vNote'", TextView.class);
    // The confirm button is typed as MaterialButton, so replacing it in the layout with a plain
    // Button breaks binding.
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ForgotAuthCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing the fields again.
    this.target = null;

    target.vDescription = null;
    target.vAuthCode = null;
    target.vTitleNote = null;
    target.vNote = null;
    target.btConfirm = null;

    super.unbind();
  }
}
