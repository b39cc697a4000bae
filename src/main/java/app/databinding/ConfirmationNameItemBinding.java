/*
 * Binds the name-item layout, whose content child is a nested layout bound by
 * ConfirmationQuadrupleItemBinding. inflate creates the tree unattached, optionally appends it to
 * the parent, and calls bind. bind finds the child with ID content, hands that subtree to the
 * nested class's bind, and stores both the root FrameLayout and the nested binding.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.torronor.majica.R;

public final class ConfirmationNameItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConfirmationQuadrupleItemBinding content;

  public ConfirmationNameItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConfirmationQuadrupleItemBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.torronor.majica.R.layout.confirmation_name_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationNameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }
      // The nested bind receives the found child rather than rootView, and is called only after
      // the null check, so it is never given null from here.
      ConfirmationQuadrupleItemBinding binding_content = ConfirmationQuadrupleItemBinding.bind(content);

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-ID error.
      return new ConfirmationNameItemBinding((FrameLayout) rootView, binding_content);
    }
    // content is the only lookup, so when this line is reached id is always R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
