/*
 * Binds the two text views that offer sign-up by phone or by email onto the fragment's fields, and
 * clears them again on unbind. The super constructor binds the base fields first, and
 * super.unbind() releases them last.
 */
package com.torronor.majica.ui.main.register.selectmethodnocard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class SelectMethodNoCardFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private SelectMethodNoCardFragment target;

  @UiThread
  public SelectMethodNoCardFragment_ViewBinding(SelectMethodNoCardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvAuthByPhone = Utils.findRequiredViewAsType(source, R.id.tv_auth_by_phone, "field 'tvAuthByPhone'", MaterialTextView.class);
    target.tvAuthByEmail = Utils.findRequiredViewAsType(source, R.id.tv_auth_by_email, "field 'tvAuthByEmail'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    SelectMethodNoCardFragment target = this.target;
    // A second unbind call fails here instead of nulling fields on a fragment that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthByPhone = null;
    target.tvAuthByEmail = null;

    super.unbind();
  }
}
