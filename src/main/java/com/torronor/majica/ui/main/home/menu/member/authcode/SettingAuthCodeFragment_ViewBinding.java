/*
 * Assigns SettingAuthCodeFragment's description text, auth code input, note title and content, and
 * send button from views found by id. It extends the API base binding, whose constructor runs
 * before these lookups and whose unbind runs after these fields are nulled.
 */
package com.torronor.majica.ui.main.home.menu.member.authcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.google.android.material.button.MaterialButton;

public final class SettingAuthCodeFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private SettingAuthCodeFragment target;

  @UiThread
  public SettingAuthCodeFragment_ViewBinding(SettingAuthCodeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescription'", TextView.class);
    // vAuthCode is typed as the app's InputView, so the view at input_auth_code must be that class
    // or a subclass.
    target.vAuthCode = Utils.findRequiredViewAsType(source, R.id.input_auth_code, "field 'vAuthCode'", InputView.class);
    target.vTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    target.vContentNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vContentNote'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    SettingAuthCodeFragment target = this.target;
    // Clearing target first means a second unbind hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDescription = null;
    target.vAuthCode = null;
    target.vTitleNote = null;
    target.vContentNote = null;
    target.btSend = null;

    super.unbind();
  }
}
