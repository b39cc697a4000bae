/*
 * Binds a single bordered cell, a ConstraintLayout root with top and bottom borders around one
 * content view, which is exposed as a ConfirmationItemContentBinding. bind checks bottom_border,
 * then content, then top_border, and keeps only the content view. inflate inflates the layout and
 * routes through bind.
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


public final class ConfirmationSingleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConfirmationItemContentBinding contentItem;

  public ConfirmationSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmationItemContentBinding contentItem) {
    this.rootView = rootView;
    this.contentItem = contentItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_bordered_single_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationSingleItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, not visual order, so with both borders missing the
      // message names bottom_border.
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content is bound before top_border is checked, and if that border is absent the nested
      // binding is dropped when the exception is thrown.
      ConfirmationItemContentBinding binding_contentItem = ConfirmationItemContentBinding.bind(content);

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ConfirmationSingleItemBinding((ConstraintLayout) rootView, binding_contentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
