/*
 * Binds a sign-in screen: a LinearLayoutCompat root with a header, a scrolling form of phone and
 * password input layouts, note texts, a sign-in button and three MaterialTextViews named for
 * registering, password reset and sign-in method. bind checks twelve ids in a fixed order, binds
 * the header through ToolbarHeaderBinding on the way, and stores ten results as fields beside the
 * root. The password edit field and the scroll view must exist but are not kept. inflate inflates
 * the layout without attaching, adds it to parent if asked, and always ends in bind.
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

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.ToolbarHeaderBinding;

public final class SignInBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  /**
   * tvRegister and the two fields after it are MaterialTextView, while tvNote and tvNoteTitle are
   * plain TextView. The lookups in bind take these types from the assignment, so a layout view of
   * another type fails with a ClassCastException at that lookup.
   */
  @NonNull
  public final MaterialTextView tvRegister;

  @NonNull
  public final MaterialTextView tvResetPassword;

  @NonNull
  public final MaterialTextView tvSignInMethod;

  /**
   * There are eleven positional parameters with several repeated types, so bind must pass them in
   * exactly this order.
   */
  public SignInBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnSignIn,
      @NonNull ToolbarHeaderBinding layoutHeader, @NonNull LinearLayout layoutRoot,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextView tvNote,
      @NonNull TextView tvNoteTitle, @NonNull MaterialTextView tvRegister,
      @NonNull MaterialTextView tvResetPassword, @NonNull MaterialTextView tvSignInMethod) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvRegister = tvRegister;
    this.tvResetPassword = tvResetPassword;
    this.tvSignInMethod = tvSignInMethod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // parent is only touched when attaching, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSignIn;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // editPassword is checked second, so with it and layout_header both absent the message names
      // editPassword.
      id = R.id.editPassword;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header binding is created before layout_root and the rest are checked, so any failure
      // inside it surfaces first.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      // Id naming mixes camel case and underscores, so tvRegister and tv_reset_password must each
      // match the layout's ids exactly as written.
      id = R.id.tvRegister;
      MaterialTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      MaterialTextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_method;
      MaterialTextView tvSignInMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInMethod == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed, and the cast requires the inflated root to
      // be a LinearLayoutCompat.
      return new SignInBinding((LinearLayoutCompat) rootView, btnSignIn, binding_layoutHeader,
          layoutRoot, textInputLayoutPassword, textInputLayoutPhone, tvNote, tvNoteTitle,
          tvRegister, tvResetPassword, tvSignInMethod);
    }
    // id holds the last id assigned before the break, which is the first missing view in lookup
    // order, and its resource name becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
