/*
 * Binds the views of timeline_item_layout to seven final fields plus the root. inflate creates the
 * tree and passes its root to bind. bind looks up ten ids in order, throws on the first one
 * missing, then hands seven of them and the root to the constructor. The ids constraintLayout,
 * textView and view_content_timeline must be present for bind to succeed but are not kept, so
 * removing one from the layout breaks binding even though no field refers to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.torronor.majica.R;
import com.torronor.majica.features.home.tabhome.timeline.view.SafeYouTubePlayerView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TimelineItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clickLayout;

  public final ConstraintLayout endedLayout;

  public final AppCompatImageView imageEmpty;

  public final AppCompatImageView imageThumbnail;

  public final ContentLoadingProgressBar progressBarVideo;

  public final SafeYouTubePlayerView safeYouTubePlayerView;

  /**
   * Bound from the id text_message and typed as MaterialTextView; a plain TextView under that id
   * makes the cast in bind throw.
   */
  public final MaterialTextView messageText;

  public TimelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickLayout, @NonNull ConstraintLayout endedLayout,
      @NonNull AppCompatImageView imageEmpty, @NonNull AppCompatImageView imageThumbnail,
      @NonNull ContentLoadingProgressBar progressBarVideo,
      @NonNull SafeYouTubePlayerView safeYouTubePlayerView,
      @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.endedLayout = endedLayout;
    this.imageEmpty = imageEmpty;
    this.imageThumbnail = imageThumbnail;
    this.progressBarVideo = progressBarVideo;
    this.safeYouTubePlayerView = safeYouTubePlayerView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root instead of parent, while layout parameters
    // still come from parent.
    View root = inflater.inflate(R.layout.timeline_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_layout;
      ConstraintLayout clickLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      // Found only to confirm it exists: if it is missing, bind throws naming constraintLayout,
      // and the views from ended_layout onward are not searched.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ended_layout;
      ConstraintLayout endedLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (endedLayout == null) {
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

      id = R.id.text_message;
      MaterialTextView messageText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Cast to TextView, so any TextView subclass with this id passes; like constraintLayout it
      // is checked but not stored.
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_content_timeline;
      ConstraintLayout viewContentTimeline =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContentTimeline == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root is cast to ConstraintLayout last,
      // after every child is found.
      return new TimelineItemBinding((ConstraintLayout) rootView, clickLayout, endedLayout,
          imageEmpty, imageThumbnail, progressBarVideo, safeYouTubePlayerView, messageText);
    }
    // e.g. a layout lacking both text_message and textView reports text_message, since the search
    // stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
