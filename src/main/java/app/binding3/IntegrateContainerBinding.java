/*
 * Wraps a layout whose only view is a FragmentContainerView, so callers reach the fragment host
 * through one typed field. inflate builds the tree and passes it to bind, which checks for null
 * and casts the root without looking up any children.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

public final class IntegrateContainerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public IntegrateContainerBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegrateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while attaching
    // stays manual, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_integrate_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegrateContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FragmentContainerView.
    return new IntegrateContainerBinding((FragmentContainerView) rootView);
  }
}
