/*
 * Binds the single dialog button of the pending-service screen to its fragment and nulls it on
 * unbind. It is bound after the base binding and cleared before it.
 */
package com.torronor.majica.ui.main.servicepending;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ServicePendingFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private ServicePendingFragment target;

  @UiThread
  public ServicePendingFragment_ViewBinding(ServicePendingFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing btn_show_dialog view, or one that is not a MaterialButton, makes this constructor
    // throw.
    target.btnShowDialog = Utils.findRequiredViewAsType(source, R.id.btn_show_dialog, "field 'btnShowDialog'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ServicePendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShowDialog = null;

    super.unbind();
  }
}
