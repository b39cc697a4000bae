/*
 * Binds the three required children of item_slide_timeline to final fields for direct access.
 * Callers either use inflate, which creates the tree and passes its root to bind, or call bind on
 * an existing tree. bind throws on the first child it cannot find, so a returned binding never
 * holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSlideTimelineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clickLayout;

  public final AppCompatImageView imageEmpty;

  public final AppCompatImageView imageThumbnail;

  public ItemSlideTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickLayout, @NonNull AppCompatImageView imageEmpty,
      @NonNull AppCompatImageView imageThumbnail) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.imageEmpty = imageEmpty;
    this.imageThumbnail = imageThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the call returns this layout's root; when attachToParent is
    // true the root is added to parent by hand afterwards, and bind runs either way.
    View root = inflater.inflate(R.layout.item_slide_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order (click_layout, image_empty, image_thumbnail); if several are
      // missing, only the first in this order is reported.
      id = R.id.click_layout;
      ConstraintLayout clickLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.image_empty;
      AppCompatImageView imageEmpty =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      AppCompatImageView imageThumbnail =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      return new ItemSlideTimelineBinding((ConstraintLayout) rootView, clickLayout,
          imageEmpty, imageThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
