/*
 * Binds timeline_slide_layout to a page indicator and a ViewPager2. inflate builds the layout and
 * calls bind, which needs three ids present and throws on the first one missing. The
 * NestedScrollableHost view is required but not kept in a field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.R;
import com.torronor.majica.features.home.tabhome.timeline.view.NestedScrollableHost;
import com.rd.PageIndicatorView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TimelineSlideLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PageIndicatorView indicator;

  /**
   * Bound from the id viewPagerTimeline, not viewPager.
   */
  public final ViewPager2 viewPager;

  public TimelineSlideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSlideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_slide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSlideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      PageIndicatorView indicator =
          (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast here, after the indicator lookup but before the other two. If the
      // indicator is present but the root has the wrong type, ClassCastException is thrown before
      // nestedScrollableHost or viewPagerTimeline are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.nestedScrollableHost;
      // Looked up only to make it required; bind fails naming nestedScrollableHost if the layout
      // omits it.
      NestedScrollableHost nestedScrollableHost =
          (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.viewPagerTimeline;
      ViewPager2 viewPager =
          (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TimelineSlideLayoutBinding(root, indicator, viewPager);
    }
    // id is indicator, nestedScrollableHost or viewPagerTimeline, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
