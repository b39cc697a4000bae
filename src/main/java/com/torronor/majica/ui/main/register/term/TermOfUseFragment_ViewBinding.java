/*
 * Binds the terms screen's views: two web views, each paired with an agreement checkbox, plus a
 * description text and an agree button. These fields are set after the base binding and cleared
 * before super.unbind() releases the base fields.
 */
package com.torronor.majica.ui.main.register.term;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.web.LoadingWebView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TermOfUseFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private TermOfUseFragment target;

  @UiThread
  public TermOfUseFragment_ViewBinding(TermOfUseFragment target, View source) {
    super(target, source);

    this.target = target;

    // The main terms web view and its checkbox come first. The additional terms use the same pair
    // of views with separate ids.
    target.vTerm = Utils.findRequiredViewAsType(source, R.id.wv_term, "field 'vTerm'", LoadingWebView.class);
    target.vCbTerm = Utils.findRequiredViewAsType(source, R.id.cb_term, "field 'vCbTerm'", CheckBox.class);
    target.vAdditionTerm = Utils.findRequiredViewAsType(source, R.id.wv_addition_term, "field 'vAdditionTerm'", LoadingWebView.class);
    target.vCbAdditionTerm = Utils.findRequiredViewAsType(source, R.id.cb_addition_term, "field 'vCbAdditionTerm'", CheckBox.class);
    target.vDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescription'", MaterialTextView.class);
    // Typed as MaterialButton, so the view at bt_agree must be that class or a subclass, or the
    // cast in the lookup fails.
    target.vAgree = Utils.findRequiredViewAsType(source, R.id.bt_agree, "field 'vAgree'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    TermOfUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTerm = null;
    target.vCbTerm = null;
    target.vAdditionTerm = null;
    target.vCbAdditionTerm = null;
    target.vDescription = null;
    target.vAgree = null;

    super.unbind();
  }
}
