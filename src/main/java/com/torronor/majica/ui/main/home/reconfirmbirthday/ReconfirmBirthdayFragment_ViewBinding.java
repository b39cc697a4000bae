/*
 * Connects the birthday confirmation fragment to its PickDateView date input and its
 * MaterialButton next button from the inflated view. Construction fails with IllegalStateException
 * if either id is absent or holds another type. Unbind clears both fields and then the base
 * binding, and may be called only once.
 */
package com.torronor.majica.ui.main.home.reconfirmbirthday;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.PickDateView;
import com.google.android.material.button.MaterialButton;

public final class ReconfirmBirthdayFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private ReconfirmBirthdayFragment target;

  @UiThread
  public ReconfirmBirthdayFragment_ViewBinding(ReconfirmBirthdayFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vBirthday = Utils.findRequiredViewAsType(source, R.id.view_input_birthday, "field 'vBirthday'", PickDateView.class);
    // btNext is typed MaterialButton, so the view under bt_next must be that class or a subclass
    // of it.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ReconfirmBirthdayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBirthday = null;
    target.btNext = null;

    super.unbind();
  }
}
