/*
 * Binds a confirmation screen's title and description texts and its integrate button, on top of
 * the base API fragment binding. The constructor resolves all three ids from source after super
 * has bound the base views. unbind nulls them and then calls the base unbind, and it throws if
 * called a second time.
 */
package com.torronor.majica.ui.main.home.menu.integrate.ucs.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class NordeVexConfirmFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private NordeVexConfirmFragment target;

  @UiThread
  public NordeVexConfirmFragment_ViewBinding(NordeVexConfirmFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vDescriptionTitleText = Utils.findRequiredViewAsType(source, R.id.tv_description_title, "field 'vDescriptionTitleText'", TextView.class);
    target.vDescriptionText = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescriptionText'", TextView.class);
    // btIntegrate is typed as MaterialButton, so bt_integrate must be that class or a subclass.
    // Unlike the other fields, its name has no v prefix.
    target.btIntegrate = Utils.findRequiredViewAsType(source, R.id.bt_integrate, "field 'btIntegrate'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    NordeVexConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDescriptionTitleText = null;
    target.vDescriptionText = null;
    target.btIntegrate = null;

    // Delegation comes after the local fields are cleared, matching the other API fragment
    // bindings.
    super.unbind();
  }
}
