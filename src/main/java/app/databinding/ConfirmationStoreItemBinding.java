/*
 * Gives typed access to the views of confirmation_store_item_layout for one item. inflate creates
 * the tree and passes its root to bind, which looks up four ids in order and throws a
 * NullPointerException naming the first one it cannot find. Three of the found views are kept,
 * with the root, in final fields; materialCardView is only required to exist.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.card.MaterialCardView;


public final class ConfirmationStoreItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found without a cast, so a view of any type with the border id is accepted.
   */
  public final View border;

  public final ImageView imageView;

  /**
   * Filled from the view with id text_title.
   */
  public final TextView titleText;

  public ConfirmationStoreItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View border, @NonNull final ImageView imageView,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.border = border;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationStoreItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the next step, which needs
    // a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.confirmation_store_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationStoreItemBinding bind(@NonNull final View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.border;
      final View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.imageView;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      // Must exist for bind to succeed but is dropped afterwards, so this binding gives no access
      // to the card.
      final MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.text_title;
      final TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ConfirmationStoreItemBinding((ConstraintLayout) rootView, border, imageView,
          textTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
