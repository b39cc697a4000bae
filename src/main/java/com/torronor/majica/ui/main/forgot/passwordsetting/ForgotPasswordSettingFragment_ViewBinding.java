/*
 * Binds the new-password form's views into ForgotPasswordSettingFragment: a password entry widget,
 * two note texts and a send button. The superclass binds first in the constructor and unbinds last
 * in unbind(), so the base-class fields outlive this class's own during teardown.
 */
package com.torronor.majica.ui.main.forgot.passwordsetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.PasswordSettingView;
import com.google.android.material.button.MaterialButton;

public final class ForgotPasswordSettingFragment_ViewBinding extends BaseApiFragment_ViewBinding {

  private ForgotPasswordSettingFragment target;

  @UiThread
  public ForgotPasswordSettingFragment_ViewBinding(ForgotPasswordSettingFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // The password view shares the view_password id and PasswordSettingView type with the
    // confirm-pass screen's binder.
    target.vPasswordView = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'vPasswordView'", PasswordSettingView.class);
    target.vNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'vNoteTitle'", TextView.class);
    target.vNoteDesc = Utils.findRequiredViewAsType(source, R.id.tv_note_desc, "field 'vNoteDesc'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordSettingFragment target = this.target;
    // Guards against a repeat unbind(); the target is nulled just below, so the guard trips on the
    // next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPasswordView = null;
    target.vNoteTitle = null;
    target.vNoteDesc = null;
    target.btSend = null;

    super.unbind();
  }
}
