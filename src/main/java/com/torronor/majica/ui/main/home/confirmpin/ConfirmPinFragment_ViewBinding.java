/*
 * Binds ConfirmPinFragment's PIN text input and confirm button after the API base binder, and
 * nulls both in unbind() before the superclass unbinds. The binding holds the fragment only until
 * unbind() runs once.
 */
package com.torronor.majica.ui.main.home.confirmpin;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ConfirmPinFragment_ViewBinding extends BaseApiFragment_ViewBinding {

  private ConfirmPinFragment target;

  @UiThread
  public ConfirmPinFragment_ViewBinding(ConfirmPinFragment target, View source) {
    super(target, source);
    this.target = target;

    // The input is typed as TextInputEditText, so a plain EditText under ed_input would make this
    // lookup throw.
    target.vEditTextPinNumber = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'vEditTextPinNumber'", TextInputEditText.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ConfirmPinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEditTextPinNumber = null;
    target.btConfirm = null;

    super.unbind();
  }
}
