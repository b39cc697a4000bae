/*
 * Adds the login web view to the base activity binding; construction binds the loading view in the
 * superclass first, and unbind clears the web view before the superclass clears the loading view.
 */
package com.torronor.majica.ui.instagram;

import android.view.View;

import androidx.annotation.UiThread;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.activity.BaseApiActivity_ViewBinding;
import com.torronor.majica.ui.view.SafeWrapperWebView;

public final class LoginByInstagramActivity_ViewBinding extends BaseApiActivity_ViewBinding {
  private LoginByInstagramActivity target;

  @UiThread
  public LoginByInstagramActivity_ViewBinding(LoginByInstagramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByInstagramActivity_ViewBinding(LoginByInstagramActivity target, View source) {
    super(target, source);
    this.target = target;

    // Required lookup: if the layout lacks sw_login_instagram, or that view is of another type,
    // construction throws instead of leaving the field null.
    target.swLoginInstagram = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sw_login_instagram, "field 'swLoginInstagram'", SafeWrapperWebView.class);
  }

  @Override
  public void unbind() {
    LoginByInstagramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swLoginInstagram = null;

    super.unbind();
  }
}
