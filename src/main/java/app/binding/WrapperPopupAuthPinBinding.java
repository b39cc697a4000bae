/*
 * Wraps the fragment_wrapper_popup_auth_pin layout, a ConstraintLayout root holding one
 * NonSwipeableViewPager. inflate creates the tree and passes it to bind. bind requires the pager
 * and otherwise throws naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.torronor.majica.features.homepopup.NonSwipeableViewPager;

public final class WrapperPopupAuthPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.pageAuthPin.
   */
  @NonNull
  public final NonSwipeableViewPager authPinPager;

  public WrapperPopupAuthPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull NonSwipeableViewPager authPinPager) {
    this.rootView = rootView;
    this.authPinPager = authPinPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapperPopupAuthPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and attached only by the addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wrapper_popup_auth_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapperPopupAuthPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pageAuthPin;
      // The only required child, so every missing-view message from this class names pageAuthPin.
      NonSwipeableViewPager pageAuthPin = ViewBindings.findChildViewById(rootView, id);
      if (pageAuthPin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new WrapperPopupAuthPinBinding((ConstraintLayout) rootView, pageAuthPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
