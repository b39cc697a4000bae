/*
 * Binds five views found by id under the fragment's layout root into its fields and clears them in
 * unbind(). It uses the same ids and types as the email binding, except for the input_phone id and
 * the field names.
 */
package com.torronor.majica.ui.main.register.byphone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.torronor.majica.ui.view.PasswordSettingView;
import com.google.android.material.button.MaterialButton;

public final class RegisterByPhoneFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private RegisterByPhoneFragment fragment;

  @UiThread
  public RegisterByPhoneFragment_ViewBinding(RegisterByPhoneFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // input_phone must resolve to an InputView and view_password to a PasswordSettingView; any
    // other class or a missing id throws at bind time rather than at first use.
    fragment.vInputPhoneView = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'vInputPhoneView'", InputView.class);
    fragment.vPasswordView = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'vPasswordView'", PasswordSettingView.class);
    fragment.vTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    fragment.vContentNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vContentNote'", TextView.class);
    fragment.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    RegisterByPhoneFragment fragment = this.fragment;
    // Guards against unbinding twice: after the first call the reference is null, so a second call
    // throws IllegalStateException.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.vInputPhoneView = null;
    fragment.vPasswordView = null;
    fragment.vTitleNote = null;
    fragment.vContentNote = null;
    fragment.btSend = null;
    super.unbind();
  }
}
