/*
 * Collects the views of the fragment_tutorial layout: two buttons, a page indicator and a
 * ViewPager2, all under a ConstraintLayout root. inflate builds the layout, and bind checks the
 * four ids in a fixed order, keeping every one it finds. Any absent view ends binding with a
 * NullPointerException carrying that view's resource name. The binding holds no state beyond these
 * final references.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;


public final class FragmentTutorialBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnNextLogin;

  public final MaterialButton btnNextRegister;

  /**
   * Page indicator from an external library. bind only stores it; nothing here connects it to
   * viewPager.
   */
  public final PageIndicatorView indicator;

  public final ViewPager2 viewPager;

  public FragmentTutorialBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnNextLogin, @NonNull final MaterialButton btnNextRegister,
      @NonNull final PageIndicatorView indicator, @NonNull final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNextLogin = btnNextLogin;
    this.btnNextRegister = btnNextRegister;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the add below happens only on request. With attachToParent true, a
    // null parent throws from addView.
    final View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull final View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.btnNextLogin;
      final MaterialButton btnNextLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNextLogin == null) {
        break missingId;
      }

      id = R.id.btnNextRegister;
      final MaterialButton btnNextRegister = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNextRegister == null) {
        break missingId;
      }

      id = R.id.indicator;
      final PageIndicatorView indicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout surfaces here as a ClassCastException rather than as
      // the missing-view error.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, btnNextLogin, btnNextRegister,
          indicator, viewPager);
    }
    // id still holds the lookup that failed, for example R.id.indicator when the page indicator is
    // absent, so the message names that view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
