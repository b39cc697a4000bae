/*
 * Typed view access for the banner popup layout: a ConstraintLayout root with a coupon button, a
 * banner image and a close text view. inflate creates the tree, attaches it only on request and
 * passes it to bind. bind looks up the three children in the order button, image, close text and
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class PopupBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetCoupon;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final TextView tvClose;

  public PopupBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetCoupon, @NonNull AppCompatImageView ivBanner,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btnGetCoupon = btnGetCoupon;
    this.ivBanner = ivBanner;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_popup_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnGetCoupon;
      // Example: with btnGetCoupon present but iv_banner absent, id holds iv_banner when the block
      // is left, and the message names it.
      MaterialButton btnGetCoupon = ViewBindings.findChildViewById(rootView, R.id.btnGetCoupon);
      if (btnGetCoupon == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new PopupBannerBinding((ConstraintLayout) rootView, btnGetCoupon, ivBanner, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
