/*
 * Binds the five LoginMethodView options of the login-method chooser onto LoginMethodFragment,
 * three card layouts plus the phone and email entries, on top of the plain parent fragment binding
 * rather than the API-fragment one used by the other login screens. unbind nulls each field and
 * then calls the parent's unbind.
 */
package com.torronor.majica.ui.main.login.method;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.torronor.majica.ui.view.LoginMethodView;

public final class LoginMethodFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginMethodFragment fragment;

  @UiThread
  public LoginMethodFragment_ViewBinding(LoginMethodFragment fragment, View view) {
    super(fragment, view);
    this.fragment = fragment;
    // All five fields share one view class, so only the ID decides which option each field
    // receives; swapping IDs in the layout would swap the options without any exception.
    fragment.layoutMajicaCard = Utils.findRequiredViewAsType(view, R.id.layout_majica_card, "field 'layoutMajicaCard'", LoginMethodView.class);
    fragment.layoutMajicaDonpenCard = Utils.findRequiredViewAsType(view, R.id.layout_majica_donpen_card, "field 'layoutMajicaDonpenCard'", LoginMethodView.class);
    fragment.layoutUnyMajica = Utils.findRequiredViewAsType(view, R.id.layout_uny_majica, "field 'layoutUnyMajica'", LoginMethodView.class);
    fragment.btLoginWithPhone = Utils.findRequiredViewAsType(view, R.id.bt_login_with_phone, "field 'btLoginWithPhone'", LoginMethodView.class);
    fragment.btLoginWithEmail = Utils.findRequiredViewAsType(view, R.id.bt_login_with_email, "field 'btLoginWithEmail'", LoginMethodView.class);
  }

  @Override
  public void unbind() {
    LoginMethodFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.layoutMajicaCard = null;
    fragment.layoutMajicaDonpenCard = null;
    fragment.layoutUnyMajica = null;
    fragment.btLoginWithPhone = null;
    fragment.btLoginWithEmail = null;
    super.unbind();
  }
}
