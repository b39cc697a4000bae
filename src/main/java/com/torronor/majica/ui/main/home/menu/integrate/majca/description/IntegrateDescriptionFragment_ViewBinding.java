/*
 * Binds a description screen's web view and next button onto its fragment. It extends the plain
 * base fragment binding rather than the API one used by the card and confirm screens.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.description;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.torronor.majica.ui.view.web.DisplayTextWebView;

public final class IntegrateDescriptionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IntegrateDescriptionFragment target;

  @UiThread
  public IntegrateDescriptionFragment_ViewBinding(IntegrateDescriptionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Uses the same web_view id and DisplayTextWebView type as the confirm screen's binding, but
    // stores the view in a field named vWebView.
    target.vWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'vWebView'", DisplayTextWebView.class);
    target.vNextButton = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'vNextButton'", Button.class);
  }

  @Override
  public void unbind() {
    IntegrateDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWebView = null;
    target.vNextButton = null;

    // The base unbind runs only after this class's two fields are nulled.
    super.unbind();
  }
}
