/*
 * Binds the fragment_error_biometric layout, exposing the root, a ToolbarHeaderBinding wrapped
 * around layout_header, and the title text view. Unlike the other bindings, bind casts the root
 * first and then requires four children. If any child is absent, it throws with the resource name
 * of the first missing id.
 */
package app.ui.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBinding;

public final class ErrorBiometricBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the view found under layout_header, so callers reach the header's inner views through
   * it.
   */
  @NonNull
  public final ToolbarHeaderBinding header;

  /**
   * Holds tvTitle; tvTitleChild is required by bind but not exposed.
   */
  @NonNull
  public final AppCompatTextView titleText;

  public ErrorBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarHeaderBinding header, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the view is added before bind runs.
    View root = inflater.inflate(R.layout.fragment_error_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBiometricBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a ConstraintLayout fails at once with
    // ClassCastException, before any missing child could be reported.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Looks up each required child in turn; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      // imgError is looked up only to require it; no field keeps it.
      id = R.id.imgError;
      AppCompatImageView imgError =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Binds the found header view through ToolbarHeaderBinding rather than keeping the raw View.
      ToolbarHeaderBinding header = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleChild;
      AppCompatTextView tvTitleChild =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChild == null) {
        break missingId;
      }

      return new ErrorBiometricBinding(root, header, tvTitle);
    }
    // For example, if tvTitleChild is absent, the three earlier lookups have passed, id holds
    // R.id.tvTitleChild, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
