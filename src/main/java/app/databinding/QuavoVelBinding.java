/*
 * Maps the fragment_birthday_auth layout to typed fields: a register button, a nested toolbar
 * header binding, a text input and a link text. bind walks seven ids in order and stops at the
 * first absent one with a NullPointerException that names it. It wraps the header view in its own
 * binding as soon as that view is found. Three caution and header text views must exist but are
 * not kept. Nothing is stored besides the final references set once in the constructor.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


/**
 * Binding for fragment_birthday_auth. It uses the same ids and fields as QuavoVelLoginBinding;
 * only the inflated layout differs. birthdayInput comes from textInputBirthday and linkText from
 * tvLink.
 */
public final class QuavoVelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  /**
   * A binding of the included header, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final TextInputLayout birthdayInput;

  @NonNull
  public final MaterialTextView linkText;

  public QuavoVelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRegister, @NonNull ToolbarHeaderBinding layoutHeader,
      @NonNull TextInputLayout birthdayInput, @NonNull MaterialTextView linkText) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.layoutHeader = layoutHeader;
    this.birthdayInput = birthdayInput;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavoVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_birthday_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavoVelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.btnRegister;
      MaterialButton btnRegister = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Taken as a plain View because it is the root of the included layout handed to
      // ToolbarHeaderBinding.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception from ToolbarHeaderBinding.bind leaves this
      // method before textInputBirthday through tvLink are checked.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.textInputBirthday;
      TextInputLayout textInputBirthday = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputBirthday == null) {
        break missingId;
      }

      id = R.id.tvCautionContent;
      // tvCautionContent, tvCautionTitle and tvHeader are required for bind to succeed but are not
      // passed to the constructor.
      MaterialTextView tvCautionContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCautionContent == null) {
        break missingId;
      }

      id = R.id.tvCautionTitle;
      MaterialTextView tvCautionTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCautionTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvLink;
      MaterialTextView linkText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      return new QuavoVelBinding((ConstraintLayout) rootView, btnRegister, binding_layoutHeader,
          textInputBirthday, linkText);
    }
    // id holds the last id tried. A missing tvLink therefore yields its resource name in the
    // message even though all earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
