/*
 * Binds the terms_component_layout view tree, rooted in a LinearLayoutCompat. inflate loads the
 * layout and calls bind. bind checks four child IDs in order: checkbox, layout_agreement, web_view
 * and web_view_layout. It stores only the checkbox and the web view, but all four must exist or it
 * throws with the first missing ID.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperScrollWebView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class TermsComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final SafeWrapperScrollWebView webView;

  public TermsComponentBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final MaterialCheckBox checkbox, @NonNull final SafeWrapperScrollWebView webView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsComponentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params, but the view is attached only below, on request, which
    // then requires a non-null parent.
    final View root = inflater.inflate(R.layout.terms_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsComponentBinding bind(@NonNull final View rootView) {
    int id;
    // id is assigned before every lookup, so the throw names the view that failed. If
    // layout_agreement is absent, its name is reported even though the checkbox was found.
    missingId: {
      id = R.id.checkbox;
      final MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      final LinearLayoutCompat layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The target type drives findChildViewById's generic cast, so a view of another class under
      // web_view fails with ClassCastException at this assignment.
      final SafeWrapperScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      final FrameLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all four lookups pass.
      return new TermsComponentBinding((LinearLayoutCompat) rootView, checkbox, webView);
    }
    // getResourceName converts the failing ID into its "package:type/entry" form for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
