/*
 * Binds an activity's loading view from a root view and clears that reference on unbind, so the
 * activity no longer holds the view after teardown.
 */
package com.torronor.majica.ui.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torronor.majica.R;

public class BaseApiActivity_ViewBinding implements Unbinder {
  private BaseApiActivity target;

  @UiThread
  public BaseApiActivity_ViewBinding(BaseApiActivity target) {
    // The window's decor view is the search root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseApiActivity_ViewBinding(BaseApiActivity target, View source) {
    this.target = target;

    target.vLoading = source.findViewById(R.id.fl_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseApiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
  }
}
