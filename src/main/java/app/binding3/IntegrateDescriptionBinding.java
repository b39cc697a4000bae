/*
 * Binds a description screen made of a shared toolbar header, a text web view and a next button
 * under a ConstraintLayout root. inflate creates the tree from fragment_integrate_description and
 * hands it to bind. bind resolves each required child by id in a fixed order and throws on the
 * first one it cannot find. The header is wrapped in its own ToolbarHeaderBinding, so the header's
 * inner views are handled by that class rather than here.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.textwebview.DisplayTextWebView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;

public final class IntegrateDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final ToolbarHeaderBinding header;

  @NonNull
  public final DisplayTextWebView webView;

  public IntegrateDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btNext, @NonNull ToolbarHeaderBinding header,
      @NonNull DisplayTextWebView webView) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegrateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens by hand below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_integrate_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegrateDescriptionBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only one id is reported even when several children are
      // absent.
      id = R.id.bt_next;
      MaterialButton btNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only after headerView is known to be non-null. Any checks on the header's own
      // children belong to ToolbarHeaderBinding.
      ToolbarHeaderBinding header = ToolbarHeaderBinding.bind(headerView);

      id = R.id.web_view;
      DisplayTextWebView webView = (DisplayTextWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new IntegrateDescriptionBinding((ConstraintLayout) rootView, btNext, header, webView);
    }
    // Example: if bt_next is found but layoutHeader is not, id still holds R.id.layoutHeader, and
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
