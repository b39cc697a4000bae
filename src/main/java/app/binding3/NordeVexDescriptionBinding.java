/*
 * Binds an agreement screen: a shared toolbar header, a text web view, an agreement checkbox with
 * its label, and a next button under a LinearLayout root. inflate builds the tree from
 * fragment_ucs_integrate_description and calls bind. bind requires seven children in a fixed order
 * and throws on the first missing one. The header is wrapped through ToolbarHeaderBinding, while
 * an image and a second text view are checked but not kept as fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.textwebview.DisplayTextWebView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;

public final class NordeVexDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ToolbarHeaderBinding header;

  /**
   * Bound to tv_agreement, the text beside the checkbox. textView2 is a separate view that is not
   * exposed.
   */
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final DisplayTextWebView webView;

  public NordeVexDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btNext, @NonNull MaterialCheckBox checkbox,
      @NonNull ToolbarHeaderBinding header, @NonNull TextView agreementText,
      @NonNull DisplayTextWebView webView) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.checkbox = checkbox;
    this.header = header;
    this.agreementText = agreementText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NordeVexDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual after inflating, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_ucs_integrate_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NordeVexDescriptionBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_next;
      MaterialButton btNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      // The checkbox comes from cb_agreement and is typed as MaterialCheckBox. Another widget type
      // under this id throws ClassCastException.
      id = R.id.cb_agreement;
      MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The image is required for bind to succeed but never reaches the constructor.
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Reached only with a non-null headerView. The header's own child checks are done inside
      // ToolbarHeaderBinding.bind.
      ToolbarHeaderBinding header = ToolbarHeaderBinding.bind(headerView);

      // Like the image, textView2 only has to exist; no field holds it.
      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.web_view;
      DisplayTextWebView webView = (DisplayTextWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots used by most bindings
      // here, so the layout's top element must match.
      return new NordeVexDescriptionBinding((LinearLayout) rootView, btNext, checkbox, header,
          agreementText, webView);
    }
    // Example: with everything through imageView found and layoutHeader missing, id is
    // R.id.layoutHeader and the message names the header include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
