/*
 * Binds the personal error screen's description text to its fragment after the base fragment
 * binding, and releases it before the base unbind.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.personalerror;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class MajicaIntegratePersonalErrorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MajicaIntegratePersonalErrorFragment target;

  @UiThread
  public MajicaIntegratePersonalErrorFragment_ViewBinding(MajicaIntegratePersonalErrorFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // The view is cast to MaterialTextView, so a layout that puts a plain TextView at
    // tv_description fails this lookup.
    target.vDescriptionText = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescriptionText'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    MajicaIntegratePersonalErrorFragment target = this.target;
    // Throws on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDescriptionText = null;

    super.unbind();
  }
}
