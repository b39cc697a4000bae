/*
 * Wraps the terms_component_popup_layout layout but keeps only its LinearLayoutCompat root. bind
 * still requires four children: a checkbox, an agreement row, a SafeWrapperScrollWebView and its
 * FrameLayout container. It throws naming the first one missing. Callers that need those children
 * must find them from getRoot themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperScrollWebView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class TermsComponentPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public TermsComponentPopupBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsComponentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R and com.torronor.majica.R name the same imported class, so the short and qualified forms
    // in this file read the same ids.
    View root = inflater.inflate(com.torronor.majica.R.layout.terms_component_popup_layout, parent,
        false);
    // attachToParent is applied by hand after inflating, so parent must be non-null when it is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsComponentPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.layout_agreement;
      LinearLayoutCompat layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.web_view;
      // The view under web_view must be a SafeWrapperScrollWebView or a subclass, or the generic
      // lookup throws ClassCastException.
      SafeWrapperScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.web_view_layout;
      FrameLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The checked children are not kept; only the root, cast to LinearLayoutCompat, is stored.
      return new TermsComponentPopupBinding((LinearLayoutCompat) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
