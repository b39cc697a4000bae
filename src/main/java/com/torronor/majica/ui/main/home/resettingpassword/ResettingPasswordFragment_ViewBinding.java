/*
 * Binds the password reset fragment's PasswordSettingView input, expandable text and submit button
 * from the inflated view, then clears them on unbind. The fragment may read these fields only
 * between construction and unbind, because unbind sets all three to null before the base binding
 * is released.
 */
package com.torronor.majica.ui.main.home.resettingpassword;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.PasswordSettingView;
import com.google.android.material.button.MaterialButton;

public final class ResettingPasswordFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private ResettingPasswordFragment target;

  @UiThread
  public ResettingPasswordFragment_ViewBinding(ResettingPasswordFragment target, View source) {
    super(target, source);
    this.target = target;

    // The field is named vNewPassword but is found under id v_password; the id, not the field
    // name, decides which view is bound.
    target.vNewPassword = Utils.findRequiredViewAsType(source, R.id.v_password, "field 'vNewPassword'", PasswordSettingView.class);
    target.vExpandText = Utils.findRequiredViewAsType(source, R.id.tv_expand_text, "field 'vExpandText'", TextView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ResettingPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNewPassword = null;
    target.vExpandText = null;
    target.btSubmit = null;

    super.unbind();
  }
}
