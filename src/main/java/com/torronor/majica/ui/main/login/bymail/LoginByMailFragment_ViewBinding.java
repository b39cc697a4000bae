/*
 * Binds the email login screen's email input, password setting view, note texts, next button and
 * forgot-password link onto LoginByMailFragment, after the parent API-fragment binding has bound
 * its own views. unbind nulls this class's reference and fields, then defers to the parent's
 * unbind.
 */
package com.torronor.majica.ui.main.login.bymail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.torronor.majica.ui.view.PasswordSettingView;
import com.torronor.majica.ui.view.text.LinkTextView;
import com.google.android.material.button.MaterialButton;

public final class LoginByMailFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  /**
   * Set once in the constructor and nulled by the first unbind; that null marks the binding as
   * spent, and a second unbind throws IllegalStateException.
   */
  private LoginByMailFragment fragment;

  @UiThread
  public LoginByMailFragment_ViewBinding(LoginByMailFragment fragment, View view) {
    super(fragment, view);
    this.fragment = fragment;
    fragment.vInputEmail = Utils.findRequiredViewAsType(view, R.id.input_email, "field 'vInputEmail'", InputView.class);
    fragment.vPassword = Utils.findRequiredViewAsType(view, R.id.view_password, "field 'vPassword'", PasswordSettingView.class);
    fragment.vTitleNote = Utils.findRequiredViewAsType(view, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    fragment.vContentNote = Utils.findRequiredViewAsType(view, R.id.tv_content_note, "field 'vContentNote'", TextView.class);
    fragment.btNext = Utils.findRequiredViewAsType(view, R.id.bt_next, "field 'btNext'", MaterialButton.class);
    // The description strings passed to each lookup only feed the error message raised when the
    // view is missing or of the wrong type.
    fragment.tvForgotByEmail = Utils.findRequiredViewAsType(view, R.id.tv_forgot_by_email, "field 'tvForgotByEmail'", LinkTextView.class);
  }

  @Override
  public void unbind() {
    LoginByMailFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.vInputEmail = null;
    fragment.vPassword = null;
    fragment.vTitleNote = null;
    fragment.vContentNote = null;
    fragment.btNext = null;
    fragment.tvForgotByEmail = null;
    super.unbind();
  }
}
