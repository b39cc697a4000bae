/*
 * Binds the views of one coupon list item, the item_coupon layout rooted at a ConstraintLayout, to
 * typed final fields: header, ticket component, get-coupon button, favorite icon and background,
 * time texts and three ConstraintLayout Group objects. inflate creates the tree detached and
 * delegates to bind, which checks eighteen IDs in a fixed order and throws at the first absent
 * one. Eight of those views are required but not kept, so removing any of them from the layout
 * breaks binding even though no field refers to them.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.features.home.tabcoupon.widgets.CouponHeaderView;
import com.torronor.majica.features.home.tabcoupon.widgets.CouponTicketComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemCouponBinding implements ViewBinding {
   /**
    * Set by bind through a ConstraintLayout cast; another root type throws ClassCastException
    * after all lookups pass.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton btnGetCoupon;

   @NonNull
   public final CouponHeaderView couponHeader;

   /**
    * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
    * field shows or hides those members together; the same holds for groupFavorite and
    * groupUnhold.
    */
   @NonNull
   public final Group groupDividerDateTime;

   @NonNull
   public final Group groupFavorite;

   @NonNull
   public final Group groupUnhold;

   @NonNull
   public final AppCompatTextView itemCouponDateTime;

   @NonNull
   public final AppCompatImageView itemCouponFavorite;

   /**
    * Typed as a plain View, so only View methods are available on it without a cast.
    */
   @NonNull
   public final View itemCouponFavoriteBg;

   @NonNull
   public final AppCompatTextView itemTime;

   @NonNull
   public final CouponTicketComponent ticketComponent;

   /**
    * Keeps the references unchecked; only bind ensures that every field points at a view that
    * exists.
    */
   public ItemCouponBinding(@NonNull ConstraintLayout rootView,
       @NonNull MaterialButton btnGetCoupon, @NonNull CouponHeaderView couponHeader,
       @NonNull Group groupDividerDateTime, @NonNull Group groupFavorite,
       @NonNull Group groupUnhold, @NonNull AppCompatTextView itemCouponDateTime,
       @NonNull AppCompatImageView itemCouponFavorite, @NonNull View itemCouponFavoriteBg,
       @NonNull AppCompatTextView itemTime, @NonNull CouponTicketComponent ticketComponent) {
     this.rootView = rootView;
     this.btnGetCoupon = btnGetCoupon;
     this.couponHeader = couponHeader;
     this.groupDividerDateTime = groupDividerDateTime;
     this.groupFavorite = groupFavorite;
     this.groupUnhold = groupUnhold;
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
   public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is used only for layout params here; the addView below does the attaching and needs
     // a non-null parent when attachToParent is true.
     View root = inflater.inflate(R.layout.item_coupon, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemCouponBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first one missing is reported by name.
     @IdRes int id;
     missingId: {
       // id tracks the lookup in progress; if only itemCouponUnhold were absent, the first ten
       // lookups would pass, id would become R.id.itemCouponUnhold, and the break would leave it
       // there for the message.
       id = R.id.btnGetCoupon;
       MaterialButton btnGetCoupon = ViewBindings.findChildViewById(rootView, id);
       if (btnGetCoupon == null) {
         break missingId;
       }

       // containerAction is a required ConstraintLayout that the binding does not expose; the same
       // holds for dividerVertical, itemCouponUnhold, llDatetime and the four lookups after
       // ticketComponent.
       id = R.id.containerAction;
       ConstraintLayout containerAction = ViewBindings.findChildViewById(rootView, id);
       if (containerAction == null) {
         break missingId;
       }

       id = R.id.coupon_header;
       CouponHeaderView couponHeader = ViewBindings.findChildViewById(rootView, id);
       if (couponHeader == null) {
         break missingId;
       }

       id = R.id.dividerVertical;
       View dividerVertical = ViewBindings.findChildViewById(rootView, id);
       if (dividerVertical == null) {
         break missingId;
       }

       id = R.id.groupDividerDateTime;
       Group groupDividerDateTime = ViewBindings.findChildViewById(rootView, id);
       if (groupDividerDateTime == null) {
         break missingId;
       }

       id = R.id.groupFavorite;
       Group groupFavorite = ViewBindings.findChildViewById(rootView, id);
       if (groupFavorite == null) {
         break missingId;
       }

       id = R.id.groupUnhold;
       Group groupUnhold = ViewBindings.findChildViewById(rootView, id);
       if (groupUnhold == null) {
         break missingId;
       }

       id = R.id.itemCouponDateTime;
       AppCompatTextView itemCouponDateTime = ViewBindings.findChildViewById(rootView, id);
       if (itemCouponDateTime == null) {
         break missingId;
       }

       id = R.id.itemCouponFavorite;
       AppCompatImageView itemCouponFavorite = ViewBindings.findChildViewById(rootView, id);
       if (itemCouponFavorite == null) {
         break missingId;
       }

       id = R.id.itemCouponFavoriteBg;
       View itemCouponFavoriteBg = ViewBindings.findChildViewById(rootView, id);
       if (itemCouponFavoriteBg == null) {
         break missingId;
       }

       id = R.id.itemCouponUnhold;
       MaterialTextView itemCouponUnhold = ViewBindings.findChildViewById(rootView, id);
       if (itemCouponUnhold == null) {
         break missingId;
       }

       id = R.id.itemTime;
       AppCompatTextView itemTime = ViewBindings.findChildViewById(rootView, id);
       if (itemTime == null) {
         break missingId;
       }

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

       id = R.id.ticketTimerDivider;
       AppCompatImageView ticketTimerDivider = ViewBindings.findChildViewById(rootView, id);
       if (ticketTimerDivider == null) {
         break missingId;
       }

       id = R.id.txtRetentionPeriod;
       AppCompatTextView txtRetentionPeriod = ViewBindings.findChildViewById(rootView, id);
       if (txtRetentionPeriod == null) {
         break missingId;
       }

       id = R.id.txtRetentionPeriodValue;
       AppCompatTextView txtRetentionPeriodValue = ViewBindings.findChildViewById(rootView, id);
       if (txtRetentionPeriodValue == null) {
         break missingId;
       }

       // Reached only when all eighteen lookups return non-null; ten of them plus the cast root
       // are stored.
       return new ItemCouponBinding((ConstraintLayout) rootView, btnGetCoupon, couponHeader,
           groupDividerDateTime, groupFavorite, groupUnhold, itemCouponDateTime, itemCouponFavorite,
           itemCouponFavoriteBg, itemTime, ticketComponent);
     }
     // Reached only by a break, with id naming the absent view; the NullPointerException message
     // carries its full resource name.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
