/*
 * Wraps the fragment_webview_system_error layout, whose root is a ConstraintLayout, and keeps only
 * its positive button. bind still requires an icon, a link text, a message, a negative text and
 * the positive button, in that order. It throws naming the first one missing. Other children must
 * be found from getRoot by the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

public final class WebviewSystemErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.positive.
   */
  @NonNull
  public final MaterialButton positiveButton;

  public WebviewSystemErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewSystemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both R and com.torronor.majica.R refer to the one imported class, so either form reads the
    // same layout and ids.
    View root = inflater.inflate(com.torronor.majica.R.layout.fragment_webview_system_error, parent,
        false);
    // The root is attached only here, which needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewSystemErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.link;
      AppCompatTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.negative;
      // The view under negative must be an AppCompatTextView, not a button, or the generic lookup
      // throws ClassCastException.
      AppCompatTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = com.torronor.majica.R.id.positive;
      MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // Only the positive button is kept; the cast requires a ConstraintLayout root.
      return new WebviewSystemErrorBinding((ConstraintLayout) rootView, positive);
    }
    // id is the last one set before the break, e.g. a missing message reports message even if
    // negative and positive are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
