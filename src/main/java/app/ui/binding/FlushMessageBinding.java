/*
 * Wraps the flush message layout: a ConstraintLayout root with an inner notification container, a
 * close icon, a title and a subtitle. inflate produces the root and defers to bind. bind checks
 * each child id in turn and returns the holder, or throws a NullPointerException naming the absent
 * view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

import app.security.phone.AppHelpers;

public final class FlushMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public FlushMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull ConstraintLayout notificationLayout,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.notificationLayout = notificationLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params from the parent. Attaching
    // afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flush_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlushMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out to the throw below with id holding the view just sought. A
    // missing subtitle, for instance, reports text_subtitle after the close icon and container
    // were found.
    missingId: {
      id = R.id.image_close;
      AppCompatImageView closeImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_close);
      if (closeImage == null) {
        break missingId;
      }

      // The cast happens after the close icon is found. A wrong-type root with no close icon
      // therefore reports the missing icon, while one that has the icon fails here with
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.notification_layout;
      ConstraintLayout notificationLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.notification_layout);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView subtitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (title == null) {
        break missingId;
      }

      // Constructor order is root, close icon, container, subtitle, title, matching the field
      // declarations.
      return new FlushMessageBinding(root, closeImage, notificationLayout, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
