/*
 * Binds the card-and-PIN entry screen's views. inflate loads the fragment_card_auth layout without
 * attaching it, then hands the root to bind. bind looks up each required child by ID in a fixed
 * order and either returns an instance holding typed references or throws with the name of the
 * first ID it could not find. The fields are final and set once by the constructor, so an instance
 * always refers to the one view tree it was built from. The header is exposed as a nested
 * ToolbarHeaderBinding rather than as a raw view.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCardAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextInputEditText edtCard;

  @NonNull
  public final TextInputEditText edtPin;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  /**
   * This is the same object as rootView, because bind passes its cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputLayout textInputLayoutCard;

  @NonNull
  public final TextInputLayout textInputLayoutPin;

  public FragmentCardAuthBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnRegister, @NonNull final TextInputEditText edtCard,
      @NonNull final TextInputEditText edtPin, @NonNull final ToolbarHeaderBinding layoutHeader,
      @NonNull final ConstraintLayout rootLayout,
      @NonNull final TextInputLayout textInputLayoutCard,
      @NonNull final TextInputLayout textInputLayoutPin) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtCard = edtCard;
    this.edtPin = edtPin;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.textInputLayoutCard = textInputLayoutCard;
    this.textInputLayoutPin = textInputLayoutPin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardAuthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view to it; the view is added below only on request. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    final View root = inflater.inflate(R.layout.fragment_card_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAuthBinding bind(@NonNull final View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // view that was not found. For example, if edt_pin and tv_header are both absent, the search
    // stops at edt_pin and that is the name reported.
    missingId: {
      id = R.id.btnRegister;
      final MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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
      // The header is found as a plain View and wrapped by its own binding before any of the
      // remaining lookups run.
      final ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after the four lookups above have succeeded.
      final ConstraintLayout root = (ConstraintLayout) rootView;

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

      return new FragmentCardAuthBinding((ConstraintLayout) rootView, btnRegister, edtCard, edtPin,
          binding_layoutHeader, root, textInputLayoutCard, textInputLayoutPin);
    }
    // getResourceName turns the integer ID into its full "package:type/entry" name, which makes
    // the message readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
