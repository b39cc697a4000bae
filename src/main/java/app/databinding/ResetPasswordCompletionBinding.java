/*
 * Binds a small screen holding only a header and a sign-in button under a LinearLayoutCompat root.
 * bind requires exactly those two ids and binds the header through ToolbarHeaderBinding. inflate
 * routes through the same bind, so both entry points throw a NullPointerException naming whichever
 * of the two ids is missing first.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

import app.ui.binding.ToolbarHeaderBinding;

public final class ResetPasswordCompletionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  public ResetPasswordCompletionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSignIn, @NonNull ToolbarHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password_completion, parent, false);
    // The root is attached only on request and only after inflation, and a true flag requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordCompletionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSignIn;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // Checked after btnSignIn, so when both are missing the error names btnSignIn.
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Wraps the header view in its own binding, and errors from that nested bind propagate
      // unchanged.
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      // Only the two checked children are kept, and the root must be a LinearLayoutCompat for the
      // cast to succeed.
      return new ResetPasswordCompletionBinding((LinearLayoutCompat) rootView, btnSignIn,
          binding_layoutHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
