/*
 * Binds the WebViewFragment's error page parts (container, description, note title and note body),
 * its SafeWrapperWebView and an optional loading view, on top of the base fragment binding. The
 * class is not final, so a subclass binding may extend it.
 */
package com.torronor.majica.ui.main.webview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.torronor.majica.ui.view.SafeWrapperWebView;
import com.google.android.material.textview.MaterialTextView;

public class WebViewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View view) {
    super(target, view);
    this.target = target;

    target.vllErrorPage = Utils.findRequiredViewAsType(view, R.id.ll_error_page_common, "field 'vllErrorPage'", LinearLayout.class);
    target.vDescriptionText = Utils.findRequiredViewAsType(view, R.id.tv_description_error, "field 'vDescriptionText'", MaterialTextView.class);
    target.vErrorTitleNote = Utils.findRequiredViewAsType(view, R.id.tv_title_note, "field 'vErrorTitleNote'", MaterialTextView.class);
    target.vErrorDescNote = Utils.findRequiredViewAsType(view, R.id.tv_content_note, "field 'vErrorDescNote'", MaterialTextView.class);
    target.swWebView = Utils.findRequiredViewAsType(view, R.id.sw_web_view, "field 'swWebView'", SafeWrapperWebView.class);
    // This is a plain findViewById rather than a required lookup. When the layout has no
    // pb_loading view, vLoading is left null instead of binding failing, so code using vLoading
    // has to allow for null.
    target.vLoading = view.findViewById(R.id.pb_loading);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vllErrorPage = null;
    target.vDescriptionText = null;
    target.vErrorTitleNote = null;
    target.vErrorDescNote = null;
    target.swWebView = null;
    target.vLoading = null;

    super.unbind();
  }
}
