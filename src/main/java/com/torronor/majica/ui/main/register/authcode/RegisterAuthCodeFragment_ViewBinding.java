/*
 * Looks up five views by id under the given root and stores each in a field of the fragment, then
 * clears those fields in unbind(). The base binding runs first when binding and last when
 * unbinding, so its work brackets this class's fields.
 */
package com.torronor.majica.ui.main.register.authcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.google.android.material.button.MaterialButton;

public final class RegisterAuthCodeFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private RegisterAuthCodeFragment fragment;

  @UiThread
  public RegisterAuthCodeFragment_ViewBinding(RegisterAuthCodeFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    fragment.vDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescription'", TextView.class);
    // vAuthCode takes the app's InputView type; if the view under input_auth_code is of another
    // class, the lookup throws instead of assigning.
    fragment.vAuthCode = Utils.findRequiredViewAsType(source, R.id.input_auth_code, "field 'vAuthCode'", InputView.class);
    fragment.vTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    fragment.vContentNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vContentNote'", TextView.class);
    fragment.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    RegisterAuthCodeFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields is what makes any later unbind() call hit the
    // check above.
    this.fragment = null;
    fragment.vDescription = null;
    fragment.vAuthCode = null;
    fragment.vTitleNote = null;
    fragment.vContentNote = null;
    fragment.btnNext = null;
    super.unbind();
  }
}
