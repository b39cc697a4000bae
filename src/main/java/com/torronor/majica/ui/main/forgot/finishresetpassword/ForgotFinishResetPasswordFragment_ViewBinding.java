/*
 * Binds the single login link view of ForgotFinishResetPasswordFragment after the base binding,
 * and clears it in unbind(). Unlike the form binders here, it extends BaseFragment_ViewBinding
 * rather than the API base class.
 */
package com.torronor.majica.ui.main.forgot.finishresetpassword;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.torronor.majica.ui.view.text.LinkTextView;

public final class ForgotFinishResetPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {

  private ForgotFinishResetPasswordFragment target;

  @UiThread
  public ForgotFinishResetPasswordFragment_ViewBinding(ForgotFinishResetPasswordFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no tv_navigate_to_login view or that view is not a LinkTextView.
    target.vTextLogin = Utils.findRequiredViewAsType(source, R.id.tv_navigate_to_login, "field 'vTextLogin'", LinkTextView.class);
  }

  @Override
  public void unbind() {
    ForgotFinishResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTextLogin = null;

    super.unbind();
  }
}
