/*
 * Binds the finish screen's single description view onto its fragment, on top of the plain base
 * fragment binding, and clears it on unbind.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.finish;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.torronor.majica.ui.view.web.DisplayTextWebView;

public final class MajicaIntegrateFinishFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MajicaIntegrateFinishFragment target;

  @UiThread
  public MajicaIntegrateFinishFragment_ViewBinding(MajicaIntegrateFinishFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Although the id is tv_description, the view is cast to DisplayTextWebView, so the layout
    // must declare that type there. The personal error screen binds the same id as a
    // MaterialTextView.
    target.vDescriptionText = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescriptionText'", DisplayTextWebView.class);
  }

  @Override
  public void unbind() {
    MajicaIntegrateFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDescriptionText = null;

    super.unbind();
  }
}
