/*
 * Binds the selection_store_item_layout view tree: an icon, a title, distance text and follow text
 * under a ConstraintLayout root. inflate loads the layout and calls bind. bind checks five IDs in
 * order and stores four of them. The image_wrapper card must exist for bind to succeed but is not
 * exposed as a field.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.card.MaterialCardView;

public final class SelectionStoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final AppCompatTextView tvFollow;

  /**
   * Only assigns the four views and the root, with no checks of its own.
   */
  public SelectionStoreItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageIcon, @NonNull final TextView textDistance,
      @NonNull final TextView textTitle, @NonNull final AppCompatTextView tvFollow) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textDistance = textDistance;
    this.textTitle = textTitle;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionStoreItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent with attach set to false applies its layout params without
    // attaching the view. addView runs only when attachToParent is true, and then parent must be
    // non-null.
    final View root = inflater.inflate(R.layout.selection_store_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionStoreItemBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the missing ID behind. If text_distance
    // is the first absent view, the message names text_distance.
    missingId: {
      id = R.id.image_icon;
      final AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // The wrapper card is required here as well: a layout without image_wrapper makes bind throw
      // even though the card is not kept.
      id = R.id.image_wrapper;
      final MaterialCardView imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.text_distance;
      final TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_title;
      final TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      final AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new SelectionStoreItemBinding((ConstraintLayout) rootView, imageIcon, textDistance, textTitle, tvFollow);
    }
    // The failing integer ID is turned into its resource name for the NullPointerException text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
