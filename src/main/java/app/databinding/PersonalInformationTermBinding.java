/*
 * Gives typed access to the personal information terms screen: one button, a header binding and a
 * nested TermsComponentBinding for the terms area. inflate creates the tree and passes it to bind,
 * which checks six child ids in order and fails with a NullPointerException naming the first one
 * it cannot find. Two guidelines and a description text are required to exist but are not kept.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

public final class PersonalInformationTermBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Both layoutHeader and layoutTerms are nested bindings, so each wraps the views of an included
   * layout rather than being a View.
   */
  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final TermsComponentBinding layoutTerms;

  public PersonalInformationTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ToolbarHeaderBinding layoutHeader,
      @NonNull TermsComponentBinding layoutTerms) {
    this.rootView = rootView;
    this.button = button;
    this.layoutHeader = layoutHeader;
    this.layoutTerms = layoutTerms;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInformationTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; with attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_personal_information_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInformationTermBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.guide_line_end;
      // The two guidelines only have to be present; the binding does not keep them.
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layout_header = ViewBindings.findChildViewById(rootView, id);
      if (layout_header == null) {
        break missingId;
      }
      // Bound as soon as it is found, so a failure inside ToolbarHeaderBinding.bind propagates
      // before layout_terms and tv_description are checked.
      ToolbarHeaderBinding binding_layout_header = ToolbarHeaderBinding.bind(layout_header);

      id = R.id.layout_terms;
      View layout_terms = ViewBindings.findChildViewById(rootView, id);
      if (layout_terms == null) {
        break missingId;
      }
      // layout_terms is wrapped in TermsComponentBinding, so callers reach its views through layoutTerms
      // rather than directly.
      TermsComponentBinding binding_layout_terms = TermsComponentBinding.bind(layout_terms);

      id = R.id.tv_description;
      // tv_description must be an AppCompatTextView for this assignment to succeed, yet it is not
      // passed to the constructor.
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new PersonalInformationTermBinding((ConstraintLayout) rootView, button,
          binding_layout_header, binding_layout_terms);
    }
    // If button is present but guide_line_start and tv_description are missing, the message names
    // guide_line_start, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
