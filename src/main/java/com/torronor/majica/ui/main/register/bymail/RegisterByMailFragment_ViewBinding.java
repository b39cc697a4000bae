/*
 * Stores five views found by id under the layout root into fields of the fragment, two of them the
 * app's InputView and PasswordSettingView types, and nulls them again in unbind(). The base
 * binding gets the same fragment and root first and is unbound last.
 */
package com.torronor.majica.ui.main.register.bymail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.torronor.majica.ui.view.PasswordSettingView;
import com.google.android.material.button.MaterialButton;

public final class RegisterByMailFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private RegisterByMailFragment fragment;

  @UiThread
  public RegisterByMailFragment_ViewBinding(RegisterByMailFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    fragment.vInputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'vInputEmail'", InputView.class);
    fragment.vPassword = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'vPassword'", PasswordSettingView.class);
    // The auth code binding also uses tv_title_note and tv_content_note, so every layout bound
    // this way must define both ids for these required lookups to succeed.
    fragment.vTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    fragment.vContentNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vContentNote'", TextView.class);
    fragment.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    RegisterByMailFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    // After unbind() the fragment holds no reference to these views, so any code that reads these
    // fields afterwards gets null.
    fragment.vInputEmail = null;
    fragment.vPassword = null;
    fragment.vTitleNote = null;
    fragment.vContentNote = null;
    fragment.btSend = null;
    super.unbind();
  }
}
