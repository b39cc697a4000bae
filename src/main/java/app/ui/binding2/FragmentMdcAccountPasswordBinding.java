/*
 * Wraps the fragment_mdc_account_password view tree in an object with typed fields for its header,
 * its submit button, its password input and its forgot-password text, all held under a
 * ConstraintLayout root. inflate builds the tree unattached, optionally adds it to the parent, and
 * delegates to bind. bind requires six child ids in a fixed order: four feed the constructor, and
 * the subtitle and note only need to exist. When one is missing, bind throws with the resource
 * name of the first missing id.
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

public final class FragmentMdcAccountPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the header, which bind builds from the view with id
   * layout_header.
   */
  @NonNull
  public final ToolbarHeaderBinding header;

  /**
   * This field is filled from id submit, passwordInput from textInputPassword, and forgotPassword
   * from tv_forgot_password.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final MaterialTextView forgotPassword;

  public FragmentMdcAccountPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarHeaderBinding header, @NonNull MaterialButton submitButton,
      @NonNull TextInputLayout passwordInput, @NonNull MaterialTextView forgotPassword) {
    this.rootView = rootView;
    this.header = header;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.forgotPassword = forgotPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMdcAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the optional addView below is the only place the
    // root gets attached.
    View root = inflater.inflate(R.layout.fragment_mdc_account_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMdcAccountPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Every failed lookup breaks out here with id still naming that lookup, and a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_header = ToolbarHeaderBinding.bind(layoutHeader);

      // password_subtitle must exist for binding to succeed, but it is not passed to the
      // constructor. The same holds for tv_note below.
      id = R.id.password_subtitle;
      MaterialTextView passwordSubtitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordSubtitle == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      MaterialTextView tvForgotPassword =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_note;
      MaterialTextView tvNote = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast only at this point, so a missing child is reported before a root of the
      // wrong type is detected. The argument order must match the constructor's parameter list.
      return new FragmentMdcAccountPasswordBinding((ConstraintLayout) rootView, binding_header,
          submit, textInputPassword, tvForgotPassword);
    }
    // Example: if textInputPassword is absent, the header, subtitle and submit lookups pass, and
    // the message names id/textInputPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
