/*
 * Wraps timeline_footer_item_layout, whose ConstraintLayout root must contain a TextView with the
 * id tvNote, exposed as noteText. inflate builds the layout and calls bind, and bind throws if
 * tvNote is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TimelineFooterItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView noteText;

  public TimelineFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view at this layout's root; the root joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_footer_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineFooterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNote;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new TimelineFooterItemBinding((ConstraintLayout) rootView, noteText);
    }
    // With a single lookup, id here is always tvNote, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
