/*
 * View binding for the fragment_splash layout, whose root is a ConstraintLayout. inflate inflates
 * the layout detached, optionally adds it to the parent, and then calls bind, which null-checks
 * and casts the view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;

import java.util.Objects;

public final class SplashFragmentBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public SplashFragmentBinding(ConstraintLayout rootView) {
    this.root = rootView;
  }

  public static SplashFragmentBinding bind(View view) {
    Objects.requireNonNull(view, "rootView");
    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new SplashFragmentBinding((ConstraintLayout) view);
  }

  public static SplashFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached so the result is the layout root. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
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
