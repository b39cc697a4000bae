/*
 * Extends the base fragment binding: the superclass binds the toolbar first, then this binds the
 * loading view; unbind clears the loading view before passing the call up.
 */
package com.torronor.majica.ui.base.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.torronor.majica.R;

public class BaseApiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseApiFragment target;

  @UiThread
  public BaseApiFragment_ViewBinding(BaseApiFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vLoading = source.findViewById(R.id.fl_loading);
  }

  @Override
  public void unbind() {
    BaseApiFragment target = this.target;
    // A second unbind call throws here, before the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;

    super.unbind();
  }
}
