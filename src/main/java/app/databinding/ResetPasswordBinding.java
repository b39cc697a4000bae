/*
 * Binds a reset-password screen: a LinearLayoutCompat root holding a header, a scrolling form with
 * phone and birthday input layouts, two note texts and a send-code button. bind looks up nine ids
 * in a fixed order, binds the header through ToolbarHeaderBinding, and keeps seven of the found
 * views as fields beside the root. The birthday edit field and the scroll view must be present but
 * get no field of their own. Any absent id ends the lookup and throws a NullPointerException
 * carrying the id's resource name.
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

import app.ui.binding.ToolbarHeaderBinding;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnSendCode;

  /**
   * Holds the nested binding rather than a view, so the header's own root and children are reached
   * through it.
   */
  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextInputLayout textInputLayoutBirthday;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  public ResetPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSendCode, @NonNull ToolbarHeaderBinding layoutHeader,
      @NonNull LinearLayout layoutRoot,
      @NonNull TextInputLayout textInputLayoutBirthday, @NonNull TextInputLayout textInputLayoutPhone,
      @NonNull TextView tvNote, @NonNull TextView tvNoteTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.textInputLayoutBirthday = textInputLayoutBirthday;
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
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // Inflation always passes false, so the root is added to parent only here, and parent may be
    // null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSendCode;
      MaterialButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      // editBirthday is checked second, so if both it and layout_header are absent the message
      // names editBirthday.
      id = R.id.editBirthday;
      TextInputEditText editBirthday = ViewBindings.findChildViewById(rootView, id);
      if (editBirthday == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before layout_root and the later ids are
      // checked, and any exception from its own bind propagates out of this method unchanged.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // The scroll view is required for the check to pass, but it is not passed to the
      // constructor.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBirthday;
      TextInputLayout textInputLayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBirthday == null) {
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

      // All nine lookups have succeeded here, and the root must be a LinearLayoutCompat or the
      // cast throws a ClassCastException.
      return new ResetPasswordBinding((LinearLayoutCompat) rootView, btnSendCode,
          binding_layoutHeader, layoutRoot, textInputLayoutBirthday, textInputLayoutPhone,
          tvNote, tvNoteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
