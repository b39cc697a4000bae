/*
 * Binds a FrameLayout root whose single required child, with id content, is itself bound as a
 * ConfirmationQuadrupleItemBinding. The inner views are reached through the content field, so the
 * inner binding's own checks apply as well.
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

public final class ConfirmationAddressItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConfirmationQuadrupleItemBinding content;

  public ConfirmationAddressItemBinding(@NonNull FrameLayout rootView,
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
  public static ConfirmationAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.torronor.majica.R.layout.confirmation_address_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationAddressItemBinding bind(@NonNull View rootView) {
    View content = ViewBindings.findChildViewById(rootView, R.id.content);
    // With only one lookup there is no labeled block; the missing-view error is raised directly.
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Any exception from the nested bind is not caught here and propagates to the caller of bind
    // or inflate.
    ConfirmationQuadrupleItemBinding binding_content = ConfirmationQuadrupleItemBinding.bind(content);

    // The cast requires the root to be a FrameLayout.
    return new ConfirmationAddressItemBinding((FrameLayout) rootView, binding_content);
  }
}
