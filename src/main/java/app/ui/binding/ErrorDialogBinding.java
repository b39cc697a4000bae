/*
 * Binds the views of the error dialog layout to typed fields. inflate creates the layout and hands
 * its root to bind. bind finds each required child by id and either builds the holder or throws,
 * naming the first view it could not find. Callers read the view fields directly and show getRoot
 * as the dialog content.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

import app.security.phone.AppHelpers;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView negative;

  @NonNull
  public final MaterialButton positive;

  public ErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView link, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView negative, @NonNull MaterialButton positive) {
    this.rootView = rootView;
    this.icon = icon;
    this.link = link;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from the parent. The
    // view is then attached by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.error_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the lookup that failed. For example, if the link view is absent, id equals
    // R.id.link, and the root and icon lookups before it have already passed.
    missingId: {
      id = R.id.error_dialog_layout_root;
      // This lookup only has to succeed; the binding's root field is the passed view itself, cast
      // when the holder is built.
      ConstraintLayout errorDialogLayoutRoot =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.error_dialog_layout_root);
      if (errorDialogLayoutRoot == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.link;
      AppCompatTextView link = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.link);
      if (link == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.message;
      AppCompatTextView message =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      AppCompatTextView negative =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.negative);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.positive);
      if (positive == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new ErrorDialogBinding((ConstraintLayout) rootView, icon, link, message, negative,
          positive);
    }
    // getResourceName yields the package:type/entry form, so the message ends with the package
    // name followed by something like id/negative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
