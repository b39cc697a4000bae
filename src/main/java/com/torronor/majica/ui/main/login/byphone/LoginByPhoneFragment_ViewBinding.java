/*
 * Binds the phone login screen's phone input, password view, note texts, next button and
 * forgot-by-phone link onto LoginByPhoneFragment, layered over the parent API-fragment binding.
 * The parent constructor binds first; unbind clears this class's six fields, then calls the
 * parent's unbind.
 */
package com.torronor.majica.ui.main.login.byphone;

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

public final class LoginByPhoneFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private LoginByPhoneFragment fragment;

  @UiThread
  public LoginByPhoneFragment_ViewBinding(LoginByPhoneFragment fragment, View view) {
    super(fragment, view);
    this.fragment = fragment;
    // Each call searches the fragment's root view for the ID and casts the result to the field's
    // declared class, throwing IllegalStateException if the view is absent or of another class.
    fragment.vInputPhone = Utils.findRequiredViewAsType(view, R.id.input_phone, "field 'vInputPhone'", InputView.class);
    fragment.vPassword = Utils.findRequiredViewAsType(view, R.id.password_view, "field 'vPassword'", PasswordSettingView.class);
    fragment.vTitleNote = Utils.findRequiredViewAsType(view, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    fragment.vContentNote = Utils.findRequiredViewAsType(view, R.id.tv_content_note, "field 'vContentNote'", TextView.class);
    fragment.btnNext = Utils.findRequiredViewAsType(view, R.id.btn_next, "field 'btnNext'", MaterialButton.class);
    fragment.tvForgotByPhone = Utils.findRequiredViewAsType(view, R.id.tv_forgot_by_phone, "field 'tvForgotByPhone'", LinkTextView.class);
  }

  @Override
  public void unbind() {
    LoginByPhoneFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields means a second unbind hits the null check above and
    // throws.
    this.fragment = null;
    fragment.vInputPhone = null;
    fragment.vPassword = null;
    fragment.vTitleNote = null;
    fragment.vContentNote = null;
    fragment.btnNext = null;
    fragment.tvForgotByPhone = null;
    super.unbind();
  }
}
