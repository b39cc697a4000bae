/*
 * Wraps one inflated coupon item layout and exposes its child views as typed fields, so callers
 * never look views up by id themselves. An instance comes from inflate, which builds the layout
 * and then calls bind, or from calling bind directly on an already inflated view. bind looks up
 * every required child once, in a fixed order, and the constructor only stores the results in
 * final fields. Four ids are checked for presence but not kept, so the layout must still contain
 * them. A missing child makes bind throw before any instance exists, so every binding a caller
 * holds has all nine child fields set.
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
import com.torronor.majica.features.home.tabcoupon.widgets.CouponTicketComponent;

import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding lets code written against that interface reach this layout's top view
 * through getRoot.
 */
public final class CouponNotOwnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CouponHeaderView couponHeader;

  @NonNull
  public final AppCompatTextView couponStatus;

  @NonNull
  public final Group groupDividerDateTime;

  @NonNull
  public final Group groupFavorite;

  @NonNull
  public final AppCompatTextView itemCouponDateTime;

  @NonNull
  public final AppCompatImageView itemCouponFavorite;

  /**
   * Typed only as View, so any view type found under itemCouponFavoriteBg is accepted without a
   * cast.
   */
  @NonNull
  public final View itemCouponFavoriteBg;

  @NonNull
  public final AppCompatTextView itemTime;

  @NonNull
  public final CouponTicketComponent ticketComponent;

  public CouponNotOwnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponHeaderView couponHeader,
      @NonNull AppCompatTextView couponStatus, @NonNull Group groupDividerDateTime,
      @NonNull Group groupFavorite, @NonNull AppCompatTextView itemCouponDateTime,
      @NonNull AppCompatImageView itemCouponFavorite, @NonNull View itemCouponFavoriteBg,
      @NonNull AppCompatTextView itemTime,
      @NonNull CouponTicketComponent ticketComponent) {
    this.rootView = rootView;
    this.couponHeader = couponHeader;
    this.couponStatus = couponStatus;
    this.groupDividerDateTime = groupDividerDateTime;
    this.groupFavorite = groupFavorite;
    this.itemCouponDateTime = itemCouponDateTime;
    this.itemCouponFavorite = itemCouponFavorite;
    this.itemCouponFavoriteBg = itemCouponFavoriteBg;
    this.itemTime = itemTime;
    this.ticketComponent = ticketComponent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponNotOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters for the
    // root, while attaching is done by hand below, so the returned root is the item view itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_coupon_not_own, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a required view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CouponNotOwnBinding bind(@NonNull View rootView) {
    // Each missing required child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Presence-only check: containerAction must exist, but no field keeps it.
      id = R.id.containerAction;
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.containerAction) == null) {
        break missingId;
      }

      id = R.id.coupon_header;
      // If a view with this id exists but is not a CouponHeaderView, the cast fails with
      // ClassCastException instead of the missing-view error.
      CouponHeaderView couponHeader = (CouponHeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.coupon_header);
      if (couponHeader == null) {
        break missingId;
      }

      id = R.id.couponStatus;
      AppCompatTextView couponStatus = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.couponStatus);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.groupDividerDateTime;
      Group groupDividerDateTime = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.groupDividerDateTime);
      if (groupDividerDateTime == null) {
        break missingId;
      }

      id = R.id.groupFavorite;
      Group groupFavorite = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.groupFavorite);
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

      // Like containerAction, llDatetime and the two dividers below are only required to exist.
      id = R.id.llDatetime;
      if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.llDatetime) == null) {
        break missingId;
      }

      id = R.id.ticketComponent;
      CouponTicketComponent ticketComponent =
          (CouponTicketComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ticketComponent);
      if (ticketComponent == null) {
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

      // rootView is cast here, after all lookups, so a root that is not a ConstraintLayout fails
      // only once every child has been found.
      return new CouponNotOwnBinding((ConstraintLayout) rootView, couponHeader,
          couponStatus, groupDividerDateTime, groupFavorite, itemCouponDateTime, itemCouponFavorite,
          itemCouponFavoriteBg, itemTime, ticketComponent);
    }
    // getResourceName gives the full package:id/entry name, so a missing itemTime yields a message
    // ending in ":id/itemTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
