/*
 * Binds the item_premium_coupon_unreachable layout to typed fields for its description, header,
 * status, product image, date-time texts, favorite icon and background, and two ConstraintLayout
 * groups. inflate creates the views and delegates to bind. bind tries thirteen ids in order, keeps
 * ten of them, and throws on the first one it cannot find. The constructor only assigns, so a
 * usable instance exists only once bind has found every child.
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
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PremiumCouponUnreachableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView couponDescription;

  @NonNull
  public final CouponHeaderView couponHeader;

  /**
   * Typed MaterialTextView here, so the view under couponStatus must be that class for bind's cast
   * to succeed.
   */
  @NonNull
  public final MaterialTextView couponStatus;

  @NonNull
  public final AppCompatImageView couponTicketProductImg;

  @NonNull
  public final Group groupDividerDateTime;

  /**
   * Looked up under group_favorite, not groupFavorite; the field name does not follow the id.
   */
  @NonNull
  public final Group groupFavorite;

  @NonNull
  public final AppCompatTextView itemCouponDateTime;

  @NonNull
  public final AppCompatImageView itemCouponFavorite;

  /**
   * Plain View, so any view type under itemCouponFavoriteBg is accepted without a cast.
   */
  @NonNull
  public final View itemCouponFavoriteBg;

  @NonNull
  public final AppCompatTextView itemTime;

  /**
   * Assigns the eleven references as given; bind supplies them only after every null check has
   * passed.
   */
  public PremiumCouponUnreachableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView couponDescription, @NonNull CouponHeaderView couponHeader,
      @NonNull MaterialTextView couponStatus, @NonNull AppCompatImageView couponTicketProductImg,
      @NonNull Group groupDividerDateTime, @NonNull Group groupFavorite,
      @NonNull AppCompatTextView itemCouponDateTime, @NonNull AppCompatImageView itemCouponFavorite,
      @NonNull View itemCouponFavoriteBg, @NonNull AppCompatTextView itemTime) {
    this.rootView = rootView;
    this.couponDescription = couponDescription;
    this.couponHeader = couponHeader;
    this.couponStatus = couponStatus;
    this.couponTicketProductImg = couponTicketProductImg;
    this.groupDividerDateTime = groupDividerDateTime;
    this.groupFavorite = groupFavorite;
    this.itemCouponDateTime = itemCouponDateTime;
    this.itemCouponFavorite = itemCouponFavorite;
    this.itemCouponFavoriteBg = itemCouponFavoriteBg;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumCouponUnreachableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only. When attachToParent is true, addView below attaches the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_premium_coupon_unreachable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static PremiumCouponUnreachableBinding bind(@NonNull View rootView) {
    // Each missing required child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is updated before every lookup so the throw reports exactly the first missing view;
      // e.g. with all present except itemTime, id equals R.id.itemTime when the break happens.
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

      id = R.id.couponStatus;
      MaterialTextView couponStatus = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.couponStatus);
      if (couponStatus == null) {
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

      id = R.id.group_favorite;
      // A view found here that is not a Group fails with ClassCastException rather than the
      // missing-view message.
      Group groupFavorite = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.group_favorite);
      if (groupFavorite == null) {
        break missingId;
      }

      id = R.id.itemCouponDateTime;
      AppCompatTextView itemCouponDateTime =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.itemCouponDateTime);
      if (itemCouponDateTime == null) {
        break missingId;
      }

      id = R.id.itemCouponFavorite;
      AppCompatImageView itemCouponFavorite =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.itemCouponFavorite);
      if (itemCouponFavorite == null) {
        break missingId;
      }

      id = R.id.itemCouponFavoriteBg;
      View itemCouponFavoriteBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.itemCouponFavoriteBg);
      if (itemCouponFavoriteBg == null) {
        break missingId;
      }

      id = R.id.itemTime;
      AppCompatTextView itemTime = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.itemTime);
      if (itemTime == null) {
        break missingId;
      }

      // The last three ids are checked for presence only, and no field keeps them.
      id = R.id.llDatetime;
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.llDatetime) == null) {
        break missingId;
      }

      id = R.id.ticketDetailDivider;
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ticketDetailDivider) == null) {
        break missingId;
      }

      id = R.id.ticketTimerDivider;
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ticketTimerDivider) == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all thirteen lookups have succeeded.
      return new PremiumCouponUnreachableBinding((ConstraintLayout) rootView, couponDescription,
          couponHeader, couponStatus, couponTicketProductImg, groupDividerDateTime, groupFavorite,
          itemCouponDateTime, itemCouponFavorite, itemCouponFavoriteBg, itemTime);
    }
    // getResourceName expands the id to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
