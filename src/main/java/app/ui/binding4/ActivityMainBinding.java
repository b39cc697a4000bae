/*
 * View binding for the activity_main layout, whose root view is itself a FragmentContainerView.
 * inflate builds the view tree without attaching it, adds it to the parent only on request, and
 * then hands it to bind. bind checks the view, casts it and wraps it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.torronor.majica.R;

import java.util.Objects;

public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {
  public final FragmentContainerView root;

  /**
   * Holds the same object as root, because bind passes the one view for both constructor
   * arguments.
   */
  public final FragmentContainerView container;

  public ActivityMainBinding(FragmentContainerView rootView, FragmentContainerView container) {
    this.root = rootView;
    this.container = container;
  }

  public static ActivityMainBinding bind(View view) {
    Objects.requireNonNull(view, "rootView");
    // Throws ClassCastException when the view is not a FragmentContainerView; the null check above
    // runs first.
    FragmentContainerView container = (FragmentContainerView) view;

    return new ActivityMainBinding((FragmentContainerView) view, container);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
