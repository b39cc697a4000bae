/*
 * Binds the phone-item layout. bind finds the child with ID content and hands it to
 * ConfirmationSingleItemBinding.bind. It stores the resulting nested binding in the field
 * layoutHeader, whose name differs from the ID it comes from. The root must be a ConstraintLayout,
 * and a missing content child ends in a NullPointerException naming that ID.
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


import com.torronor.majica.R;

public final class ConfirmationPhoneItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built from the child with ID content, not from a view with a header ID.
   */
  @NonNull
  public final ConfirmationSingleItemBinding layoutHeader;

  public ConfirmationPhoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmationSingleItemBinding layoutHeader) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.torronor.majica.R.layout.confirmation_phone_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationPhoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }
      // The nested class's bind is called only after the content child is found, and it works on
      // that child rather than on the whole tree.
      ConfirmationSingleItemBinding binding_layoutHeader = ConfirmationSingleItemBinding.bind(content);

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ConfirmationPhoneItemBinding((ConstraintLayout) rootView, binding_layoutHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
