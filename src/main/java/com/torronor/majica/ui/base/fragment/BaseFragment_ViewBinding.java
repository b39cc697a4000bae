/*
 * Binds a fragment's optional toolbar from its root view and nulls it on unbind; subclasses add
 * their own fields on top of this.
 */
package com.torronor.majica.ui.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torronor.majica.R;
import com.torronor.majica.ui.view.BaseToolbar;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // The optional lookup leaves vToolbar null when the layout has no base_toolbar, so fragment
    // code must null-check it.
    target.vToolbar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.base_toolbar, "field 'vToolbar'", BaseToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vToolbar = null;
  }
}
