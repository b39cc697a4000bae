/*
 * Binds the phone-based reset form's views from the layout into fields of ForgotByPhoneFragment,
 * with the superclass binding first, and clears those fields in unbind(). It mirrors the mail form
 * except that the first field is a phone-number input under its own id.
 */
package com.torronor.majica.ui.main.forgot.byphone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.torronor.majica.ui.view.PickDateView;
import com.google.android.material.button.MaterialButton;

public final class ForgotByPhoneFragment_ViewBinding extends BaseApiFragment_ViewBinding {

  private ForgotByPhoneFragment target;

  @UiThread
  public ForgotByPhoneFragment_ViewBinding(ForgotByPhoneFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'vPhoneNumber'", InputView.class);
    // The birthday, note and send-button ids are the same ones the mail form uses, so both forms'
    // layouts must define them.
    target.vBirthday = Utils.findRequiredViewAsType(source, R.id.view_birthday, "field 'vBirthday'", PickDateView.class);
    target.vTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    target.vNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vNote'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ForgotByPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any later unbind() call throw at the
    // check above.
    this.target = null;

    target.vPhoneNumber = null;
    target.vBirthday = null;
    target.vTitleNote = null;
    target.vNote = null;
    target.btSend = null;

    super.unbind();
  }
}
