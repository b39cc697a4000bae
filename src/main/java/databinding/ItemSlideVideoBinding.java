/*
 * Collects the five required views of item_slide_video into final fields, the same field set as
 * the banner item binding but read from a different layout. inflate creates the view tree and
 * delegates to bind. bind searches the tree for each id in turn and either builds the binding with
 * all five found or throws, naming the first id it did not find. The root must be a
 * ConstraintLayout.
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

public final class ItemSlideVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clickLayout;

  public final AppCompatImageView imageEmpty;

  public final AppCompatImageView imageThumbnail;

  public final ContentLoadingProgressBar progressBarVideo;

  public final SafeYouTubePlayerView safeYouTubePlayerView;

  public ItemSlideVideoBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSlideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so its last value survives a break and can be
    // turned into a resource name for the exception message.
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

      // A view with this id but of a class other than ContentLoadingProgressBar makes the cast
      // throw ClassCastException instead of the NullPointerException used for a missing view.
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

      // Reached only when all five lookups returned non-null views; the cast of rootView to
      // ConstraintLayout happens here, after the children were found.
      return new ItemSlideVideoBinding((ConstraintLayout) rootView, clickLayout, imageEmpty,
          imageThumbnail, progressBarVideo, safeYouTubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning null, matching the @NonNull return of bind and
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
