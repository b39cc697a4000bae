/*
 * Binds the sign-up screen: the phone, password and password-confirmation input layouts, the
 * register button, the header, root layout and note texts. bind walks twelve IDs in a fixed order
 * and bails out at the first one not found. It then passes eight bound parts and the root
 * LinearLayoutCompat to the constructor. The two edit texts, scroll and tvDescription must be
 * present for bind to succeed, though no field holds them.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Input layout for the password; the edit text with ID editPassword is also required by bind but
   * is not stored.
   */
  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPasswordConfirm;

  /**
   * Input layout for the phone number; it is the last of the three input layouts checked in bind.
   */
  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  public FragmentSignUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnRegister, @NonNull ToolbarHeaderBinding layoutHeader,
      @NonNull LinearLayout layoutRoot, @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutPasswordConfirm,
      @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextView tvNote,
      @NonNull TextView tvNoteTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPasswordConfirm = textInputLayoutPasswordConfirm;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout parameters but left unattached until the optional
    // addView.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first check, so a layout missing btnRegister always reports btnRegister, whatever else
      // is absent.
      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, R.id.btnRegister);
      if (btnRegister == null) {
        break missingId;
      }

      // Both edit texts must be TextInputEditText. editPassword is checked before
      // editPasswordConfirm, so a layout missing both reports editPassword.
      id = R.id.editPassword;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, R.id.editPassword);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordConfirm;
      TextInputEditText editPasswordConfirm = ViewBindings.findChildViewById(rootView, R.id.editPasswordConfirm);
      if (editPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before the remaining IDs are
      // checked. If a later check fails, the exception is thrown and this binding is never
      // returned.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      // scroll must be a NestedScrollView for the assignment to pass.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, R.id.textInputLayoutPassword);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPasswordConfirm;
      TextInputLayout textInputLayoutPasswordConfirm = ViewBindings.findChildViewById(rootView, R.id.textInputLayoutPasswordConfirm);
      if (textInputLayoutPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, R.id.textInputLayoutPhone);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      // tvDescription is checked between the phone input layout and the note texts. A layout that
      // drops it fails here even if every stored view exists.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, R.id.tv_note_title);
      if (tvNoteTitle == null) {
        break missingId;
      }

      // The three TextInputLayouts share a type, so the compiler accepts them in any order; they
      // must stay in the constructor's order of password, password confirm, phone.
      return new FragmentSignUpBinding((LinearLayoutCompat) rootView, btnRegister,
          binding_layoutHeader, layoutRoot, textInputLayoutPassword, textInputLayoutPasswordConfirm,
          textInputLayoutPhone, tvNote, tvNoteTitle);
    }
    // For example, with tvDescription missing and all earlier IDs found, id equals
    // R.id.tvDescription and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
