/*
 * Holds direct references to the views of banner_item_layout so callers reach them without
 * repeated lookups. inflate builds the layout and hands its root to bind. bind finds five required
 * children by id, stops at the first one absent and throws, or else passes them with the root to
 * the constructor. Every field is final and set once there, so a binding always reflects the one
 * view tree it was made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.torronor.majica.R;
import com.torronor.majica.features.home.tabhome.timeline.view.SafeYouTubePlayerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BannerItemBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the given root to ConstraintLayout, so a layout with any
   * other root type fails with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout clickLayout;

  public final AppCompatImageView imageEmpty;

  public final AppCompatImageView imageThumbnail;

  public final ContentLoadingProgressBar progressBarVideo;

  public final SafeYouTubePlayerView safeYouTubePlayerView;

  public BannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickLayout, @NonNull AppCompatImageView imageEmpty,
      @NonNull AppCompatImageView imageThumbnail,
      @NonNull ContentLoadingProgressBar progressBarVideo,
      @NonNull SafeYouTubePlayerView safeYouTubePlayerView) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.imageEmpty = imageEmpty;
    this.imageThumbnail = imageThumbnail;
    this.progressBarVideo = progressBarVideo;
    this.safeYouTubePlayerView = safeYouTubePlayerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind needs; parent still supplies layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first required view not found; ids after it are never checked.
    missingId: {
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

      id = R.id.progressBarVideo;
      ContentLoadingProgressBar progressBarVideo =
          (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.safeYouTubePlayerView;
      SafeYouTubePlayerView safeYouTubePlayerView =
          (SafeYouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (safeYouTubePlayerView == null) {
        break missingId;
      }

      return new BannerItemBinding((ConstraintLayout) rootView, clickLayout, imageEmpty,
          imageThumbnail, progressBarVideo, safeYouTubePlayerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view, e.g. one ending in id/image_empty if that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
