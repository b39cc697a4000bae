/*
 * Gives typed access to the image and title of the business category item layout. inflate creates
 * the view tree and delegates to bind, which checks three children in order and keeps two of them
 * in the binding. The first child not found aborts the bind with a NullPointerException naming its
 * id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.torronor.majica.R;
import com.google.android.material.card.MaterialCardView;

public final class BusinessCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessCategoryImage;

  @NonNull
  public final TextView title;

  public BusinessCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessCategoryImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.businessCategoryImage = businessCategoryImage;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters from it; attaching happens below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.business_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      // cardView must be present for bind to succeed, but the binding keeps no reference to it.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imvBusinessCategory;
      ImageView businessCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (businessCategoryImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new BusinessCategoryItemBinding((ConstraintLayout) rootView, businessCategoryImage,
          title);
    }
    // If cardView and title are both missing, cardView is checked first, so the message names
    // cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
