/*
 * Holds typed references to the two text views of the coupon header layout. inflate adds the
 * layout into a required parent and then binds against the parent itself, so the parent becomes
 * the root. bind can also be called on any view that already contains both children, and it stops
 * at the first absent child.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class CouponHeaderBinding implements ViewBinding {
  public final View rootView;

  public final MaterialTextView itemCouponDetailView;

  public final MaterialTextView itemCouponNameView;

  public CouponHeaderBinding(View rootView,
      MaterialTextView itemCouponDetailView,
      MaterialTextView itemCouponNameView) {
    this.rootView = rootView;
    this.itemCouponDetailView = itemCouponDetailView;
    this.itemCouponNameView = itemCouponNameView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CouponHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the new views to parent, which is why
    // bind is given parent rather than the return value.
    inflater.inflate(R.layout.view_coupon_header, parent);
    return bind(parent);
  }

  public static CouponHeaderBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view; if the detail
    // view exists but the name view does not, id is itemCouponName.
    missingId: {
      id = R.id.itemCouponDetail;
      MaterialTextView itemCouponDetailView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDetailView == null) {
        break missingId;
      }

      id = R.id.itemCouponName;
      MaterialTextView itemCouponNameView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCouponNameView == null) {
        break missingId;
      }

      return new CouponHeaderBinding(rootView, itemCouponDetailView, itemCouponNameView);
    }
    // The numeric id is turned into its resource name for the message, and the failure surfaces as
    // a NullPointerException rather than a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
