/*
 * Binds the card-and-PIN login screen. inflate loads fragment_card_auth_login and passes the root
 * to bind. bind resolves the required children by ID one after another and either returns an
 * instance of final, typed references or throws with the first missing ID. Unlike
 * FragmentCardAuthBinding, it also exposes the two note text views and requires a note_container
 * to be present. The header is held as a nested ToolbarHeaderBinding, and rootLayout is the same
 * ConstraintLayout as rootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;
import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCardAuthLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText edtCard;

  @NonNull
  public final TextInputEditText edtPin;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputLayout textInputLayoutCard;

  @NonNull
  public final TextInputLayout textInputLayoutPin;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  /**
   * Only assigns the fields. Every lookup and check happens in bind, so a direct call to this
   * constructor skips them.
   */
  public FragmentCardAuthLoginBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnLogin, @NonNull final TextInputEditText edtCard,
      @NonNull final TextInputEditText edtPin, @NonNull final ToolbarHeaderBinding layoutHeader,
      @NonNull final ConstraintLayout rootLayout,
      @NonNull final TextInputLayout textInputLayoutCard,
      @NonNull final TextInputLayout textInputLayoutPin, @NonNull final TextView tvNote,
      @NonNull final TextView tvNoteTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtCard = edtCard;
    this.edtPin = edtPin;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.textInputLayoutCard = textInputLayoutCard;
    this.textInputLayoutPin = textInputLayoutPin;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardAuthLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout params. addView then
    // attaches the view only when asked, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_card_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAuthLoginBinding bind(@NonNull final View rootView) {
    int id;
    // ViewBindings.findChildViewById searches below rootView's children and returns null when
    // nothing has the ID. It also returns null at once if rootView is not a ViewGroup, so a
    // non-group root fails at the first lookup, btnLogin.
    missingId: {
      // id is set before each lookup so that a break leaves the failing ID in place. For example,
      // if only tv_note is absent, id equals R.id.tv_note when control reaches the throw.
      id = R.id.btnLogin;
      final MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtCard;
      final TextInputEditText edtCard = ViewBindings.findChildViewById(rootView, id);
      if (edtCard == null) {
        break missingId;
      }

      id = R.id.edt_pin;
      final TextInputEditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.layout_header;
      final View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested header binding is built here, before note_container and the later lookups run.
      final ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      // If the root is not a ConstraintLayout, this throws ClassCastException, but only after the
      // first four lookups have passed.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.note_container;
      final LinearLayout noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCard;
      final TextInputLayout textInputLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCard == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPin;
      final TextInputLayout textInputLayoutPin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPin == null) {
        break missingId;
      }

      id = R.id.tv_header;
      final TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_note;
      final TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      final TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      // rootView is cast again here and root is passed as well, so rootView and rootLayout end up
      // as the same object.
      return new FragmentCardAuthLoginBinding((ConstraintLayout) rootView, btnLogin, edtCard,
          edtPin, binding_layoutHeader, root, textInputLayoutCard, textInputLayoutPin, tvNote,
          tvNoteTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message is "Missing required view with ID: "
    // followed by the resource name. If only tv_note_title were absent, its full name would follow
    // the colon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
