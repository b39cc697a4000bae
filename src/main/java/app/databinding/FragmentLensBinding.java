/*
 * Binds the fragment_lens layout, whose root is a LinearLayoutCompat. inflate loads the layout and
 * passes its root to bind. bind checks seventeen child IDs in a fixed order, and every one must be
 * present for it to succeed. Only nine of those views are kept as fields, the header among them,
 * which is wrapped in a nested ToolbarHeaderBinding. The first absent ID stops the sequence and is
 * reported in a NullPointerException. An instance is built only after all seventeen lookups pass.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;
import com.torronor.majica.R;
import com.torronor.majica.features.auth.terms.widget.FrameLayoutDisableChildTouchEvent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLensBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * This is a separate FrameLayout found under R.id.checkboxLayout, distinct from the checkbox
   * view itself.
   */
  @NonNull
  public final FrameLayout checkboxLayout;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final TextInputLayout textInputMedical;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final MaterialTextView tvToConfirmation;

  /**
   * Takes ten arguments, the root plus the nine kept views. It only assigns them and performs no
   * checks of its own.
   */
  public FragmentLensBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final MaterialButton btnNext, @NonNull final MaterialCheckBox checkbox,
      @NonNull final FrameLayout checkboxLayout, @NonNull final ToolbarHeaderBinding layoutHeader,
      @NonNull final TextInputLayout textInputMedical, @NonNull final TextView tvDescription,
      @NonNull final TextView tvIntro, @NonNull final TextView tvNote,
      @NonNull final MaterialTextView tvToConfirmation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.layoutHeader = layoutHeader;
    this.textInputMedical = textInputMedical;
    this.tvDescription = tvDescription;
    this.tvIntro = tvIntro;
    this.tvNote = tvNote;
    this.tvToConfirmation = tvToConfirmation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLensBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false still gives the view layout params from the parent.
    // Attaching happens below only on request, and then parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLensBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup first sets id, so a break from this labelled block leaves id naming the view
    // that was not found. With btn_next present but checkbox missing, the message names checkbox.
    missingId: {
      id = R.id.btn_next;
      final MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // findChildViewById infers its return type from the assignment, so a view of a different
      // class under this ID fails with ClassCastException here rather than being reported as
      // missing.
      id = R.id.checkbox;
      final MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      final FrameLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.framelayout;
      final FrameLayoutDisableChildTouchEvent framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The two guidelines are checked like any other view, so a layout lacking either one makes
      // bind throw even though neither is stored.
      id = R.id.guide_line_end;
      final Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      final Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      final LinearLayoutCompat layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layout_header;
      final View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header view is wrapped by its own binding here, before the remaining nine lookups run.
      final ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.note_container;
      final LinearLayout noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.scrollview;
      final NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textInputMedical;
      final TextInputLayout textInputMedical = ViewBindings.findChildViewById(rootView, id);
      if (textInputMedical == null) {
        break missingId;
      }

      id = R.id.tv_description;
      final TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      final TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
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

      id = R.id.tv_prompt_input;
      final AppCompatTextView tvPromptInput = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptInput == null) {
        break missingId;
      }

      id = R.id.tv_to_confirmation;
      final MaterialTextView tvToConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvToConfirmation == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only at this point. A root of another type that
      // holds all seventeen children passes every lookup and then throws ClassCastException here.
      return new FragmentLensBinding((LinearLayoutCompat) rootView, btnNext, checkbox, checkboxLayout,
          binding_layoutHeader, textInputMedical, tvDescription, tvIntro, tvNote, tvToConfirmation);
    }
    // The ID left by the failed step becomes a "package:type/entry" name in the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
