/*
 * Binds ConfirmPassFragment's password entry view, a link text under it and a confirm button,
 * after the API base binder has run. unbind() clears these three fields, then lets the superclass
 * clear its own; calling it a second time throws.
 */
package com.torronor.majica.ui.main.home.confirmpass;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.PasswordSettingView;
import com.torronor.majica.ui.view.text.LinkTextView;
import com.google.android.material.button.MaterialButton;

public final class ConfirmPassFragment_ViewBinding extends BaseApiFragment_ViewBinding {

  private ConfirmPassFragment target;

  @UiThread
  public ConfirmPassFragment_ViewBinding(ConfirmPassFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vPasswordView = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'vPasswordView'", PasswordSettingView.class);
    target.tvUnderLink = Utils.findRequiredViewAsType(source, R.id.tv_under_link, "field 'tvUnderLink'", LinkTextView.class);
    // This button id is btn_confirm, not the bt_ prefix the other binders here use, so the layout
    // must match that exact name.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ConfirmPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPasswordView = null;
    target.tvUnderLink = null;
    target.btnConfirm = null;

    super.unbind();
  }
}
