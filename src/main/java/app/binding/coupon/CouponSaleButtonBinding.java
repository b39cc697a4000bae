/*
 * Wraps the inflated hold-button block: a FrameLayout root and the MaterialButton found inside it.
 * inflate builds the view tree, optionally adds it to parent, then hands it to bind, which looks
 * up the button and fails when it is absent.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_coupon_sale_button, the hold button block of the coupon detail screen.
 */
public final class CouponSaleButtonBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MaterialButton buttonHoldCoupon;

  public CouponSaleButtonBinding(FrameLayout rootView, MaterialButton buttonHoldCoupon) {
    this.rootView = rootView;
    this.buttonHoldCoupon = buttonHoldCoupon;
  }

  @Override
  public final FrameLayout getRoot() {
    return rootView;
  }

  public static CouponSaleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so the root returned is the layout's own root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_coupon_sale_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException that names the button id when it is not found under rootView.
   */
  public static CouponSaleButtonBinding bind(View rootView) {
    int id = R.id.buttonHoldCoupon;
    MaterialButton buttonHoldCoupon = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (buttonHoldCoupon != null) {
      // rootView must be the FrameLayout itself, or this cast throws ClassCastException.
      return new CouponSaleButtonBinding((FrameLayout) rootView, buttonHoldCoupon);
    }
    // Resolves the id to its full resource name, so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
