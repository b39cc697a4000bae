/*
 * Wraps the view tree of the fragment_change_password layout in one object whose public fields are
 * typed, non-null references to its children. inflate builds the tree without attaching it, adds
 * it to the parent only when asked, and then hands the root to bind. bind looks up each required
 * child by id and either builds the binding or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout, because bind casts it. The header is exposed as its own nested
 * ToolbarHeaderBinding rather than as a plain view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;
import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView textForgotPassword;

  @NonNull
  public final TextInputLayout textInputCurrentPassword;

  @NonNull
  public final TextInputLayout textInputNewPassword;

  public FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull ToolbarHeaderBinding layoutHeader,
      @NonNull ConstraintLayout layout, @NonNull MaterialTextView textForgotPassword,
      @NonNull TextInputLayout textInputCurrentPassword,
      @NonNull TextInputLayout textInputNewPassword) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.layoutHeader = layoutHeader;
    this.layout = layout;
    this.textForgotPassword = textForgotPassword;
    this.textInputCurrentPassword = textInputCurrentPassword;
    this.textInputNewPassword = textInputNewPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, whatever the flag says, so that the
    // addView call below attaches it exactly once. Passing the parent still lets the inflater
    // build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block names exactly that view. A complete pass returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Only the header view found above is passed on, and the binding that
      // ToolbarHeaderBinding.bind returns is what the layoutHeader field ends up holding.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text_forgot_password;
      MaterialTextView textForgotPassword =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.textInputCurrentPassword;
      TextInputLayout textInputCurrentPassword =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.textInputNewPassword;
      TextInputLayout textInputNewPassword =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputNewPassword == null) {
        break missingId;
      }

      // textNote must be present or binding fails, but it is not passed to the constructor, so no
      // field exposes it.
      id = R.id.textNote;
      MaterialTextView textNote = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, buttonSubmit,
          binding_layoutHeader, layout, textForgotPassword, textInputCurrentPassword,
          textInputNewPassword);
    }
    // Example: if text_forgot_password is absent, id still equals R.id.text_forgot_password here,
    // and getResourceName turns it into the package:id/text_forgot_password form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
