/*
 * Binds the views of the mail-based reset form's layout into fields of ForgotByMailFragment, after
 * the superclass has done its own binding, and clears them again in unbind(). The constructor must
 * finish before the fragment reads any of these fields, and unbind() may run only once per
 * binding.
 */
package com.torronor.majica.ui.main.forgot.bymail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.torronor.majica.ui.view.PickDateView;
import com.google.android.material.button.MaterialButton;

public final class ForgotByMailFragment_ViewBinding extends BaseApiFragment_ViewBinding {

  private ForgotByMailFragment target;

  @UiThread
  public ForgotByMailFragment_ViewBinding(ForgotByMailFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view there has
    // another type, so the layout must hold all five ids.
    target.vEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'vEmail'", InputView.class);
    target.vBirthday = Utils.findRequiredViewAsType(source, R.id.view_birthday, "field 'vBirthday'", PickDateView.class);
    target.vTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    target.vNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vNote'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ForgotByMailFragment target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmail = null;
    target.vBirthday = null;
    target.vTitleNote = null;
    target.vNote = null;
    target.btSend = null;

    super.unbind();
  }
}
