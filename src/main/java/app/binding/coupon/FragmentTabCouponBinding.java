/*
 * Binds the views of the fragment_tab_coupon_3 layout, a CoordinatorLayout with an app bar,
 * toolbar, tab layout, ViewPager2 and store and coupon-owner views, to typed final fields. inflate
 * inflates the layout detached, attaches it if asked and calls bind. bind looks up a fixed
 * sequence of IDs and jumps to a single throw at the first one that is absent. For rootEmpty, the
 * found view is passed to EmptyCouponCenterBinding.bind and that object is stored instead of the
 * raw view. The root is cast and the constructor called only after every lookup succeeds.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.R;
import com.torronor.majica.core2.widgets.tablayout.TabLayoutView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentTabCouponBinding implements ViewBinding {
   /**
    * Set by bind through a CoordinatorLayout cast; a root of any other type throws
    * ClassCastException once all lookups have passed.
    */
   @NonNull
   public final CoordinatorLayout rootView;

   @NonNull
   public final LinearLayout appBarContainerLayout;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final ImageView couponOwnerImageArrowRight;

   @NonNull
   public final ImageView couponOwnerImageCoupon;

   @NonNull
   public final TextView couponOwnerTitle;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final LinearLayoutCompat layoutAnimate;

   @NonNull
   public final MaterialCardView layoutCouponOwner;

   /**
    * Holds the binding object built from the view with ID rootEmpty rather than the View itself,
    * so callers reach that view's children through this object.
    */
   @NonNull
   public final EmptyCouponCenterBinding rootEmpty;

   @NonNull
   public final TabLayoutView tabLayout;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final TextView tvChangeStore;

   @NonNull
   public final TextView tvRemnantCount;

   @NonNull
   public final MaterialTextView tvStoreName;

   @NonNull
   public final TextView tvTime;

   @NonNull
   public final ViewPager2 viewPager;

   /**
    * Assigns references only, with no null or type checks; bind is the path that guarantees a
    * complete set.
    */
   public FragmentTabCouponBinding(@NonNull CoordinatorLayout rootView,
       @NonNull LinearLayout appBarContainerLayout, @NonNull AppBarLayout appBarLayout,
       @NonNull ImageView couponOwnerImageArrowRight, @NonNull ImageView couponOwnerImageCoupon,
       @NonNull TextView couponOwnerTitle, @NonNull ImageView imageView,
       @NonNull LinearLayoutCompat layoutAnimate, @NonNull MaterialCardView layoutCouponOwner,
       @NonNull EmptyCouponCenterBinding rootEmpty, @NonNull TabLayoutView tabLayout,
       @NonNull MaterialToolbar toolbar, @NonNull TextView tvChangeStore,
       @NonNull TextView tvRemnantCount, @NonNull MaterialTextView tvStoreName,
       @NonNull TextView tvTime, @NonNull ViewPager2 viewPager) {
     this.rootView = rootView;
     this.appBarContainerLayout = appBarContainerLayout;
     this.appBarLayout = appBarLayout;
     this.couponOwnerImageArrowRight = couponOwnerImageArrowRight;
     this.couponOwnerImageCoupon = couponOwnerImageCoupon;
     this.couponOwnerTitle = couponOwnerTitle;
     this.imageView = imageView;
     this.layoutAnimate = layoutAnimate;
     this.layoutCouponOwner = layoutCouponOwner;
     this.rootEmpty = rootEmpty;
     this.tabLayout = tabLayout;
     this.toolbar = toolbar;
     this.tvChangeStore = tvChangeStore;
     this.tvRemnantCount = tvRemnantCount;
     this.tvStoreName = tvStoreName;
     this.tvTime = tvTime;
     this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentTabCouponBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passes parent only so inflation can build matching layout params; attaching is left to the
     // addView below, where a null parent with attachToParent true throws NullPointerException.
     View root = inflater.inflate(R.layout.fragment_tab_coupon_3, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentTabCouponBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first one missing is reported by name.
     @IdRes int id;
     // id moves to the next ID before each lookup; for example, when tab_layout is missing, the
     // earlier lookups including rootEmpty have already run and id equals R.id.tab_layout at the
     // break.
     missingId: {
       id = R.id.app_bar_container_layout;
       LinearLayout appBarContainerLayout = ViewBindings.findChildViewById(rootView, id);
       if (appBarContainerLayout == null) {
         break missingId;
       }

       id = R.id.app_bar_layout;
       AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
       if (appBarLayout == null) {
         break missingId;
       }

       id = R.id.couponOwnerImageArrowRight;
       ImageView couponOwnerImageArrowRight = ViewBindings.findChildViewById(rootView, id);
       if (couponOwnerImageArrowRight == null) {
         break missingId;
       }

       id = R.id.couponOwnerImageCoupon;
       ImageView couponOwnerImageCoupon = ViewBindings.findChildViewById(rootView, id);
       if (couponOwnerImageCoupon == null) {
         break missingId;
       }

       id = R.id.couponOwnerTitle;
       TextView couponOwnerTitle = ViewBindings.findChildViewById(rootView, id);
       if (couponOwnerTitle == null) {
         break missingId;
       }

       id = R.id.imageView;
       ImageView imageView = ViewBindings.findChildViewById(rootView, id);
       if (imageView == null) {
         break missingId;
       }

       id = R.id.layoutAnimate;
       LinearLayoutCompat layoutAnimate = ViewBindings.findChildViewById(rootView, id);
       if (layoutAnimate == null) {
         break missingId;
       }

       id = R.id.layoutCouponOwner;
       MaterialCardView layoutCouponOwner = ViewBindings.findChildViewById(rootView, id);
       if (layoutCouponOwner == null) {
         break missingId;
       }

       // ll_layout and the following materialDivider must be present for binding to succeed,
       // though neither reaches the constructor.
       id = R.id.ll_layout;
       LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
       if (llLayout == null) {
         break missingId;
       }

       id = R.id.materialDivider;
       View materialDivider = ViewBindings.findChildViewById(rootView, id);
       if (materialDivider == null) {
         break missingId;
       }

       // Looked up as a plain View because typed access to its contents comes from the nested
       // binding built next.
       id = R.id.rootEmpty;
       View rootEmpty = ViewBindings.findChildViewById(rootView, id);
       if (rootEmpty == null) {
         break missingId;
       }
       // Runs before the remaining lookups, so any exception thrown inside this nested bind
       // surfaces ahead of a missing tab_layout, toolbar or later ID.
       EmptyCouponCenterBinding binding_rootEmpty = EmptyCouponCenterBinding.bind(rootEmpty);

       id = R.id.tab_layout;
       TabLayoutView tabLayout = ViewBindings.findChildViewById(rootView, id);
       if (tabLayout == null) {
         break missingId;
       }

       id = R.id.toolbar;
       MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.tv_change_store;
       TextView tvChangeStore = ViewBindings.findChildViewById(rootView, id);
       if (tvChangeStore == null) {
         break missingId;
       }

       id = R.id.tv_remnant_count;
       TextView tvRemnantCount = ViewBindings.findChildViewById(rootView, id);
       if (tvRemnantCount == null) {
         break missingId;
       }

       id = R.id.tv_store_name;
       MaterialTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
       if (tvStoreName == null) {
         break missingId;
       }

       id = R.id.tv_time;
       TextView tvTime = ViewBindings.findChildViewById(rootView, id);
       if (tvTime == null) {
         break missingId;
       }

       id = R.id.viewPager;
       ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
       if (viewPager == null) {
         break missingId;
       }

       // Reached only when all eighteen lookups succeed; sixteen results, with rootEmpty wrapped
       // in its nested binding, plus the cast root become the fields.
       return new FragmentTabCouponBinding((CoordinatorLayout) rootView, appBarContainerLayout,
           appBarLayout, couponOwnerImageArrowRight, couponOwnerImageCoupon, couponOwnerTitle,
           imageView, layoutAnimate, layoutCouponOwner, binding_rootEmpty, tabLayout, toolbar,
           tvChangeStore, tvRemnantCount, tvStoreName, tvTime, viewPager);
     }
     // Single exit for every failed lookup: the message carries the resource name of whichever ID
     // was current at the break, and the type is NullPointerException whichever view was missing.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
