/*
 * Binds four LoginMethodView entries of the registration-method screen into RegisterMethodFragment
 * after the superclass binding has run with the same arguments. unbind nulls them and then calls
 * the superclass unbind, and it throws if it is called a second time.
 */
package com.torronor.majica.ui.main.register.method;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.torronor.majica.ui.view.LoginMethodView;

public final class RegisterMethodFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterMethodFragment target;

  @UiThread
  public RegisterMethodFragment_ViewBinding(RegisterMethodFragment target, View source) {
    super(target, source);

    this.target = target;

    // All four views must exist under source as LoginMethodView, or the constructor throws
    // IllegalStateException naming the field.
    target.layoutMajicaCard = Utils.findRequiredViewAsType(source, R.id.layout_majica_card, "field 'layoutMajicaCard'", LoginMethodView.class);
    target.layoutMajicaDonpenCard = Utils.findRequiredViewAsType(source, R.id.layout_majica_donpen_card, "field 'layoutMajicaDonpenCard'", LoginMethodView.class);
    target.layoutUnyMajica = Utils.findRequiredViewAsType(source, R.id.layout_uny_majica, "field 'layoutUnyMajica'", LoginMethodView.class);
    target.layoutRegisterNew = Utils.findRequiredViewAsType(source, R.id.layout_register_new, "field 'layoutRegisterNew'", LoginMethodView.class);
  }

  @Override
  public void unbind() {
    RegisterMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.layoutMajicaCard = null;
    target.layoutMajicaDonpenCard = null;
    target.layoutUnyMajica = null;
    target.layoutRegisterNew = null;

    // The superclass fields are released after this class's own.
    super.unbind();
  }
}
