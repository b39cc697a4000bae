/*
 * Wraps fragment_select_birth_date, exposing its next button, birth date input layout and toolbar
 * as public final fields. inflate produces the root and passes it to bind. bind looks up five
 * children in a fixed order and stops at the first absent one, throwing with its resource name.
 * Otherwise it casts the root to ConstraintLayout and returns the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SelectBirthDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Filled from the view with id textInputLayoutBirthDate; bind checks that the edit text inside
   * it exists but does not keep it here.
   */
  @NonNull
  public final TextInputLayout birthDateLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the references as given without any check; bind is the path that verifies the views
   * exist.
   */
  public SelectBirthDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextInputLayout birthDateLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.birthDateLayout = birthDateLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBirthDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_next, editBirthDate, textInputLayoutBirthDate, toolbar, txt_description.
    // If both editBirthDate and toolbar are absent, the message names editBirthDate, because id is
    // overwritten only just before each lookup.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editBirthDate;
      TextInputEditText editBirthDate = ViewBindings.findChildViewById(rootView, R.id.editBirthDate);
      if (editBirthDate == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBirthDate;
      TextInputLayout textInputLayoutBirthDate = ViewBindings.findChildViewById(rootView, R.id.textInputLayoutBirthDate);
      if (textInputLayoutBirthDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, R.id.txt_description);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, and only
      // after every child lookup has succeeded.
      return new SelectBirthDateBinding((ConstraintLayout) rootView, btnNext,
          textInputLayoutBirthDate, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
