/*
 * Binds a confirmation screen with a toolbar, a SafeWrapperWebView and a next button under a
 * ConstraintLayout root. inflate creates the tree from fragment_ucs_integrate_confirm and passes
 * it to bind. bind requires five children in order, two text views among them, and throws on the
 * first missing one. Only the button, toolbar and web view are stored as fields with the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class NordeVexConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SafeWrapperWebView webView;

  public NordeVexConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btNext, @NonNull MaterialToolbar toolbar,
      @NonNull SafeWrapperWebView webView) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NordeVexConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_ucs_integrate_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NordeVexConfirmBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_next;
      MaterialButton btNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      // This text view is required but not stored. If it is absent, bind fails before the toolbar
      // is even looked up.
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Like textView, tv_note_title is checked for presence only and never reaches the
      // constructor.
      id = R.id.tv_note_title;
      TextView tvNoteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Throws ClassCastException if web_view is not a SafeWrapperWebView.
      SafeWrapperWebView webView = (SafeWrapperWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Takes three child views out of the five found.
      return new NordeVexConfirmBinding((ConstraintLayout) rootView, btNext, toolbar, webView);
    }
    // Example: if bt_next is found but textView is not, id stays R.id.textView and the message
    // names that id, not the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
