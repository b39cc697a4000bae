/*
 * Gives typed access to the fragment_update_password layout: a submit button, a nested header
 * binding, two password inputs and two text views, plus the root. bind checks ten ids in a fixed
 * order and converts the header view into a ToolbarHeaderBinding as soon as it is found. It throws
 * a NullPointerException naming the first id it cannot find. Four of the found views serve only as
 * presence checks. rootView and root end up as the same ConstraintLayout.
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


public final class UpdatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  /**
   * The same object as rootView, since bind fills both from casts of the one root view.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * TextInputLayout wrapper for the new password. newPasswordConfirm is the separate wrapper for
   * its confirmation.
   */
  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputLayout newPasswordConfirm;

  /**
   * Filled from tv_note_content; preventiveMeasures is likewise filled from
   * tv_preventive_measures.
   */
  @NonNull
  public final TextView noteContent;

  @NonNull
  public final TextView preventiveMeasures;

  public UpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ToolbarHeaderBinding layoutHeader,
      @NonNull ConstraintLayout root, @NonNull TextInputLayout newPassword,
      @NonNull TextInputLayout newPasswordConfirm, @NonNull TextView noteContent,
      @NonNull TextView preventiveMeasures) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutHeader = layoutHeader;
    this.root = root;
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
    this.noteContent = noteContent;
    this.preventiveMeasures = preventiveMeasures;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This id is taken from com.appsflyer.R, not com.torronor.majica.R. The view is checked for
      // presence only.
      id = R.id.content;
      MaterialTextView content = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // The header is found by the camel-case id layoutHeader and kept only as the
      // ToolbarHeaderBinding made from it.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // An exception from ToolbarHeaderBinding.bind leaves this method before layout_info and the
      // later ids are checked.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_note;
      ConstraintLayout layoutNote = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      // This is not a lookup; the root itself is cast. id is left unchanged, and a wrong root type
      // throws ClassCastException here rather than a missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stroke;
      // Like content, layout_info and layout_note, this view must exist but is not kept.
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.textInputNewPassword;
      TextInputLayout textInputNewPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputNewPassword == null) {
        break missingId;
      }

      id = R.id.textInputNewPasswordConfirm;
      TextInputLayout textInputNewPasswordConfirm = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_preventive_measures;
      TextView tvPreventiveMeasures = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreventiveMeasures == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, and both casts yield the same object.
      return new UpdatePasswordBinding((ConstraintLayout) rootView, btnSubmit, binding_layoutHeader,
          root, textInputNewPassword, textInputNewPasswordConfirm, tvNoteContent,
          tvPreventiveMeasures);
    }
    // For example, with stroke absent, id holds R.id.stroke and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
