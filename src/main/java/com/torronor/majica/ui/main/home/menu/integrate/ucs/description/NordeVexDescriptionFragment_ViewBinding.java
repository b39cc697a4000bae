/*
 * Connects NordeVexDescriptionFragment's description button, web view and accept checkbox to views
 * found by id in the source layout, and clears them again in unbind. The constructor lets the base
 * binding bind first and then assigns the three fields. unbind reverses this, nulling the fields
 * before handing off to the base unbind. Binding must come before unbind, and unbind may run only
 * once.
 */
package com.torronor.majica.ui.main.home.menu.integrate.ucs.description;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.torronor.majica.ui.view.web.DisplayTextWebView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binds the description button, web view and accept checkbox of NordeVexDescriptionFragment to
 * views in the given layout, and releases them again in unbind.
 */
public final class NordeVexDescriptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NordeVexDescriptionFragment target;

  @UiThread
  public NordeVexDescriptionFragment_ViewBinding(NordeVexDescriptionFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.vDescriptionButton = Utils.findRequiredViewAsType(source, R.id.bt_description, "field 'vDescriptionButton'", Button.class);
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'vWebView'", DisplayTextWebView.class);
    target.vAcceptCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'vAcceptCheckBox'", MaterialCheckBox.class);
  }

  @Override
  public void unbind() {
    NordeVexDescriptionFragment target = this.target;
    // A second unbind call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDescriptionButton = null;
    target.vWebView = null;
    target.vAcceptCheckBox = null;

    super.unbind();
  }
}
