/*
 * Binds the fragment_charge_webview layout: a ConstraintLayout root holding a SafeWrapperWebView,
 * which is exposed as webView, plus a required stroke4 view. inflate creates the tree and bind
 * verifies the two children, throwing with the missing id's resource name if either is absent.
 */
package app.ui.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;

import androidx.viewbinding.ViewBinding;

public final class ChargeWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SafeWrapperWebView webView;

  public ChargeWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeWrapperWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attaching happens before bind.
    View root = inflater.inflate(R.layout.fragment_charge_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      // stroke4 is looked up as a plain View, only to require it; it is not stored.
      id = R.id.stroke4;
      View stroke4 = ViewBindings.findChildViewById(rootView, id);
      if (stroke4 == null) {
        break missingId;
      }

      id = R.id.web_view;
      // If the view under web_view exists but is not a SafeWrapperWebView, this cast throws
      // ClassCastException instead of the missing-id error.
      SafeWrapperWebView webView = (SafeWrapperWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ChargeWebviewBinding((ConstraintLayout) rootView, webView);
    }
    // For example, if stroke4 is missing, id is still R.id.stroke4, so that is the name reported
    // even though web_view was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
