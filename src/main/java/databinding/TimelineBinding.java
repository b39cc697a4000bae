/*
 * Gives typed access to the list and the swipe-refresh container of fragment_timeline. inflate
 * builds the layout and calls bind, which requires both views under a ConstraintLayout root and
 * throws on the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torronor.majica.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_timeline. The rvTimeline field is bound from the id rv_timeline.
 */
public final class TimelineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rvTimeline;

  /**
   * Bound from swipe_refresh_layout; bind looks it up only after rv_timeline has been found.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public TimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvTimeline = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root because attachToRoot is false; attaching to parent happens next,
    // only on request.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineBinding bind(@NonNull View rootView) {
    int id;
    // Both children are required; if rv_timeline is missing, swipe_refresh_layout is not searched
    // and the message names rv_timeline.
    missingId: {
      id = R.id.rv_timeline;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new TimelineBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
