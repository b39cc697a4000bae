/*
 * Binds UniKoIntegrateDescriptionFragment's description button, web view and accept checkbox from
 * the source layout, on top of the base fragment binding. The ids match those of the NordeVex
 * description screen, but the fields here are named vWeb and vAcceptCheck. unbind drops all three
 * references, then lets the base class unbind.
 */
package com.torronor.majica.ui.main.home.menu.integrate.uniko.description;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.torronor.majica.ui.view.web.DisplayTextWebView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class UniKoIntegrateDescriptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UniKoIntegrateDescriptionFragment target;

  @UiThread
  public UniKoIntegrateDescriptionFragment_ViewBinding(UniKoIntegrateDescriptionFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.vDescriptionButton = Utils.findRequiredViewAsType(source, R.id.bt_description, "field 'vDescriptionButton'", Button.class);
    target.vWeb = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'vWeb'", DisplayTextWebView.class);
    target.vAcceptCheck = Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'vAcceptCheck'", MaterialCheckBox.class);
  }

  @Override
  public void unbind() {
    UniKoIntegrateDescriptionFragment target = this.target;
    // Throws if the bindings were already cleared, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDescriptionButton = null;
    target.vWeb = null;
    target.vAcceptCheck = null;

    super.unbind();
  }
}
