/*
 * Binds the sign-in method selection screen. It holds three buttons, for card-number sign-in,
 * email sign-in and the inquiry form, plus the included toolbar header. bind checks the three
 * buttons first and the header last, building the nested ToolbarHeaderBinding only after all four
 * views are found. It then wraps the root ConstraintLayout. Every looked-up view ends up in a
 * field.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSignInMethodSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCardNumberSignIn;

  @NonNull
  public final MaterialButton btnEmailSignIn;

  @NonNull
  public final MaterialButton btnInquiryForm;

  /**
   * Nested binding for the header, built from the view with ID layout_header rather than holding
   * that view directly.
   */
  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  public FragmentSignInMethodSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCardNumberSignIn, @NonNull MaterialButton btnEmailSignIn,
      @NonNull MaterialButton btnInquiryForm, @NonNull ToolbarHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.btnCardNumberSignIn = btnCardNumberSignIn;
    this.btnEmailSignIn = btnEmailSignIn;
    this.btnInquiryForm = btnInquiryForm;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout parameters but unattached; the optional
    // addView below decides attachment.
    View root = inflater.inflate(R.layout.fragment_sign_in_method_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInMethodSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order only affects the error. With both btnEmailSignIn and btnInquiryForm missing,
      // the message names btnEmailSignIn, since that lookup comes first.
      id = R.id.btnCardNumberSignIn;
      MaterialButton btnCardNumberSignIn = ViewBindings.findChildViewById(rootView, R.id.btnCardNumberSignIn);
      if (btnCardNumberSignIn == null) {
        break missingId;
      }

      id = R.id.btnEmailSignIn;
      MaterialButton btnEmailSignIn = ViewBindings.findChildViewById(rootView, R.id.btnEmailSignIn);
      if (btnEmailSignIn == null) {
        break missingId;
      }

      id = R.id.btnInquiryForm;
      MaterialButton btnInquiryForm = ViewBindings.findChildViewById(rootView, R.id.btnInquiryForm);
      if (btnInquiryForm == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header view is found as a plain View and then passed to ToolbarHeaderBinding.bind. If
      // that call throws, this method throws too, before the constructor runs.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      // All three buttons share the MaterialButton type, so the argument order must be kept in
      // step with the constructor by hand.
      return new FragmentSignInMethodSelectionBinding((ConstraintLayout) rootView,
          btnCardNumberSignIn, btnEmailSignIn, btnInquiryForm, binding_layoutHeader);
    }
    // id holds whichever of the four IDs failed last, so the message names exactly the view that
    // stopped the bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
