/*
 * Binds the email sign-in screen: the sign-in button, header, root layout, email and password
 * input layouts, note texts and reset-password link. inflate builds the tree unattached,
 * optionally appends it, and calls bind. bind checks eleven IDs in a fixed order and stops at the
 * first missing one. editPassword, scroll and tvRegister must be present for bind to succeed,
 * although no field holds them. The header subtree is bound through ToolbarHeaderBinding and
 * exposed as layoutHeader.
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
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSignInEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnSignIn;

  /**
   * Nested binding for the included header; its views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final MaterialTextView tvResetPassword;

  public FragmentSignInEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSignIn, @NonNull ToolbarHeaderBinding layoutHeader,
      @NonNull LinearLayout layoutRoot, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextView tvNote,
      @NonNull TextView tvNoteTitle, @NonNull MaterialTextView tvResetPassword) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvResetPassword = tvResetPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout
    // parameters. Attaching is a separate step, so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.fragment_sign_in_email, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children. With attachToParent true,
      // parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSignIn;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, R.id.btnSignIn);
      if (btnSignIn == null) {
        break missingId;
      }

      // The view with ID editPassword must be a TextInputEditText (or a subclass); a different
      // class fails this assignment with ClassCastException rather than reaching the missing-ID
      // path.
      id = R.id.editPassword;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, R.id.editPassword);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist. If ToolbarHeaderBinding.bind throws,
      // the exception leaves this method before any later ID is checked.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      // scroll must be a NestedScrollView, so a plain ScrollView with this ID fails the cast.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, R.id.textInputLayoutEmail);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, R.id.textInputLayoutPassword);
      if (textInputLayoutPassword == null) {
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

      // tvRegister must be a MaterialTextView; it is checked after the note texts and before the
      // reset link.
      id = R.id.tvRegister;
      MaterialTextView tvRegister = ViewBindings.findChildViewById(rootView, R.id.tvRegister);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      MaterialTextView tvResetPassword = ViewBindings.findChildViewById(rootView, R.id.tv_reset_password);
      if (tvResetPassword == null) {
        break missingId;
      }

      // The constructor receives nine values: the root plus eight of the eleven lookups. The two
      // TextInputLayouts share a type, so their order here must match the parameter list by hand.
      return new FragmentSignInEmailBinding((LinearLayoutCompat) rootView, btnSignIn,
          binding_layoutHeader, layoutRoot, textInputLayoutEmail, textInputLayoutPassword, tvNote,
          tvNoteTitle, tvResetPassword);
    }
    // For example, if tvRegister is missing but every earlier ID exists, id was last set to
    // R.id.tvRegister and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
