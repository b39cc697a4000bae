/*
 * Binds the item_having_premium_coupon layout. inflate creates the view tree and delegates to
 * bind, which looks up nine ids in a fixed order and throws if any is missing. It keeps seven of
 * them as typed fields alongside the ConstraintLayout root. Unlike the unreachable coupon
 * bindings, this layout needs no couponStatus or ticketTimerDivider. The fields are final and set
 * once, so a binding never points at views from a different inflation.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torronor.majica.R;
import com.torronor.majica.features.home.tabcoupon.widgets.CouponHeaderView;
import com.torronor.majica.features.home.tabcoupon.widgets.HavingCouponBottomView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class HavingPremiumCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom view type; bind's cast requires the view under bottom_view to be a
   * HavingCouponBottomView.
   */
  @NonNull
  public final HavingCouponBottomView bottomView;

  @NonNull
  public final MaterialTextView couponDescription;

  @NonNull
  public final CouponHeaderView couponHeader;

  @NonNull
  public final AppCompatImageView couponTicketProductImg;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * drawing anything itself.
   */
  @NonNull
  public final Group groupDividerDateTime;

  @NonNull
  public final AppCompatTextView itemCouponDateTime;

  @NonNull
  public final AppCompatTextView itemTime;

  /**
   * Stores references only; bind makes sure none is null before calling it.
   */
  public HavingPremiumCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull HavingCouponBottomView bottomView, @NonNull MaterialTextView couponDescription,
      @NonNull CouponHeaderView couponHeader, @NonNull AppCompatImageView couponTicketProductImg,
      @NonNull Group groupDividerDateTime, @NonNull AppCompatTextView itemCouponDateTime,
      @NonNull AppCompatTextView itemTime) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.couponDescription = couponDescription;
    this.couponHeader = couponHeader;
    this.couponTicketProductImg = couponTicketProductImg;
    this.groupDividerDateTime = groupDividerDateTime;
    this.itemCouponDateTime = itemCouponDateTime;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HavingPremiumCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Any attaching happens below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_having_premium_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the root is already inside parent when bind throws for a missing
    // view.
    return bind(root);
  }

  @NonNull
  public static HavingPremiumCouponBinding bind(@NonNull View rootView) {
    // Each missing required child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break always carries the id that failed; e.g. if
      // coupon_description is absent, id still equals R.id.coupon_description at the throw.
      id = R.id.bottom_view;
      HavingCouponBottomView bottomView =
          (HavingCouponBottomView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bottom_view);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.coupon_description;
      MaterialTextView couponDescription =
          (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.coupon_description);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_header;
      CouponHeaderView couponHeader = (CouponHeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.coupon_header);
      if (couponHeader == null) {
        break missingId;
      }

      id = R.id.couponTicketProductImg;
      AppCompatImageView couponTicketProductImg =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.couponTicketProductImg);
      if (couponTicketProductImg == null) {
        break missingId;
      }

      id = R.id.groupDividerDateTime;
      Group groupDividerDateTime = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.groupDividerDateTime);
      if (groupDividerDateTime == null) {
        break missingId;
      }

      id = R.id.itemCouponDateTime;
      AppCompatTextView itemCouponDateTime =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.itemCouponDateTime);
      if (itemCouponDateTime == null) {
        break missingId;
      }

      id = R.id.itemTime;
      AppCompatTextView itemTime = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.itemTime);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.llDatetime;
      // llDatetime and ticketDetailDivider are required by presence only and are not stored.
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.llDatetime) == null) {
        break missingId;
      }

      id = R.id.ticketDetailDivider;
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ticketDetailDivider) == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after every child lookup has succeeded.
      return new HavingPremiumCouponBinding((ConstraintLayout) rootView, bottomView,
          couponDescription, couponHeader, couponTicketProductImg, groupDividerDateTime,
          itemCouponDateTime, itemTime);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
