/*
 * Binds the item_coupon_having layout, a ConstraintLayout with a coupon header, ticket component,
 * bottom view, a date-time Group and two time texts, to typed final fields. inflate creates the
 * view detached and calls bind, which checks eight IDs in order and throws at the first missing
 * one. llDatetime and ticketDetailDivider must exist but are not passed on, and the root is cast
 * only after all lookups succeed.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.features.home.tabcoupon.widgets.CouponHeaderView;
import com.torronor.majica.features.home.tabcoupon.widgets.CouponTicketComponent;
import com.torronor.majica.features.home.tabcoupon.widgets.HavingCouponBottomView;

import androidx.viewbinding.ViewBindings;

public final class ItemCouponHavingBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final HavingCouponBottomView bottomView;

   @NonNull
   public final CouponHeaderView couponHeader;

   @NonNull
   public final Group groupDividerDateTime;

   @NonNull
   public final AppCompatTextView itemCouponDateTime;

   @NonNull
   public final AppCompatTextView itemTime;

   @NonNull
   public final CouponTicketComponent ticketComponent;

   /**
    * Keeps the references unchecked; use bind to get a binding whose views are known to exist.
    */
   public ItemCouponHavingBinding(@NonNull ConstraintLayout rootView,
       @NonNull HavingCouponBottomView bottomView, @NonNull CouponHeaderView couponHeader,
       @NonNull Group groupDividerDateTime, @NonNull AppCompatTextView itemCouponDateTime,
       @NonNull AppCompatTextView itemTime, @NonNull CouponTicketComponent ticketComponent) {
     this.rootView = rootView;
     this.bottomView = bottomView;
     this.couponHeader = couponHeader;
     this.groupDividerDateTime = groupDividerDateTime;
     this.itemCouponDateTime = itemCouponDateTime;
     this.itemTime = itemTime;
     this.ticketComponent = ticketComponent;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemCouponHavingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent supplies layout params but nothing is attached here; when attachToParent is true,
     // the addView below needs a non-null parent.
     View root = inflater.inflate(R.layout.item_coupon_having, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemCouponHavingBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first one missing is reported by name.
     @IdRes int id;
     missingId: {
       // id is set before each lookup so a break leaves it on the absent view; for example, a
       // missing bottom_view stops binding at the first step with id equal to R.id.bottom_view.
       id = R.id.bottom_view;
       HavingCouponBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
       if (bottomView == null) {
         break missingId;
       }

       id = R.id.coupon_header;
       CouponHeaderView couponHeader = ViewBindings.findChildViewById(rootView, id);
       if (couponHeader == null) {
         break missingId;
       }

       id = R.id.groupDividerDateTime;
       Group groupDividerDateTime = ViewBindings.findChildViewById(rootView, id);
       if (groupDividerDateTime == null) {
         break missingId;
       }

       id = R.id.itemCouponDateTime;
       AppCompatTextView itemCouponDateTime = ViewBindings.findChildViewById(rootView, id);
       if (itemCouponDateTime == null) {
         break missingId;
       }

       id = R.id.itemTime;
       AppCompatTextView itemTime = ViewBindings.findChildViewById(rootView, id);
       if (itemTime == null) {
         break missingId;
       }

       // Required like the other IDs, yet, together with ticketDetailDivider below, never handed
       // to the constructor.
       id = R.id.llDatetime;
       LinearLayout llDatetime = ViewBindings.findChildViewById(rootView, id);
       if (llDatetime == null) {
         break missingId;
       }

       id = R.id.ticketComponent;
       CouponTicketComponent ticketComponent = ViewBindings.findChildViewById(rootView, id);
       if (ticketComponent == null) {
         break missingId;
       }

       id = R.id.ticketDetailDivider;
       View ticketDetailDivider = ViewBindings.findChildViewById(rootView, id);
       if (ticketDetailDivider == null) {
         break missingId;
       }

       // The ConstraintLayout cast runs only after all eight lookups; a root of another type
       // throws ClassCastException here.
       return new ItemCouponHavingBinding((ConstraintLayout) rootView, bottomView, couponHeader,
           groupDividerDateTime, itemCouponDateTime, itemTime, ticketComponent);
     }
     // Turns the ID current at the break into its resource name for the NullPointerException
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
