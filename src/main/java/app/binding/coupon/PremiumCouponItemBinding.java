/*
 * Binds the usable premium coupon list item, rooted in a ConstraintLayout, to typed references for
 * its action button, description, header, product image, date and time texts, and a favorite icon
 * with its background. inflate builds the item from its layout resource, optionally adds it to
 * parent, and passes the root to bind. bind can also wrap an item view that was already inflated.
 * bind resolves fourteen child ids in order and throws NullPointerException naming the first one
 * that is absent. The layout must supply all fourteen, including those no field keeps. The two
 * Group fields are ConstraintLayout helpers whose visibility is applied to the views they
 * reference.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.torronor.majica.R;
import com.torronor.majica.features.home.tabcoupon.widgets.CouponHeaderView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * プレミアムクーポンアイテムビューのViewBinding
 */
public final class PremiumCouponItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final MaterialButton getCouponButton;
    
    @NonNull
    public final MaterialTextView couponDescriptionView;
    
    /**
     * Cast straight to CouponHeaderView, so the view under coupon_header must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final CouponHeaderView couponHeaderView;
    
    @NonNull
    public final AppCompatImageView productImageView;
    
    /**
     * Holds the Group under groupDividerDateTime; changing its visibility changes the visibility
     * of every view the Group references in the layout.
     */
    @NonNull
    public final Group dateTimeDividerGroup;
    
    /**
     * Holds the Group under groupFavorite; as with the date-time group, its visibility applies to
     * all the views it references.
     */
    @NonNull
    public final Group favoriteGroup;
    
    @NonNull
    public final AppCompatTextView couponDateTimeText;
    
    @NonNull
    public final AppCompatImageView favoriteIcon;
    
    /**
     * Kept as a plain View, so any view class placed under itemCouponFavoriteBg is accepted.
     */
    @NonNull
    public final View favoriteBackground;
    
    /**
     * Holds the child found under the id itemTime.
     */
    @NonNull
    public final AppCompatTextView timeText;

    public PremiumCouponItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton getCouponButton,
        @NonNull MaterialTextView couponDescriptionView,
        @NonNull CouponHeaderView couponHeaderView,
        @NonNull AppCompatImageView productImageView,
        @NonNull Group dateTimeDividerGroup,
        @NonNull Group favoriteGroup,
        @NonNull AppCompatTextView couponDateTimeText,
        @NonNull AppCompatImageView favoriteIcon,
        @NonNull View favoriteBackground,
        @NonNull AppCompatTextView timeText
    ) {
        this.root = root;
        this.getCouponButton = getCouponButton;
        this.couponDescriptionView = couponDescriptionView;
        this.couponHeaderView = couponHeaderView;
        this.productImageView = productImageView;
        this.dateTimeDividerGroup = dateTimeDividerGroup;
        this.favoriteGroup = favoriteGroup;
        this.couponDateTimeText = couponDateTimeText;
        this.favoriteIcon = favoriteIcon;
        this.favoriteBackground = favoriteBackground;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PremiumCouponItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is set to false so the returned view is the item root; parent still supplies the
        // layout params.
        final View root = inflater.inflate(R.layout.item_usable_premium_coupon, parent, false);
        // Despite @Nullable, parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumCouponItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that the exception names the id that failed.
        int id;
        
        id = R.id.btnGetCoupon;
        final MaterialButton getCouponButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (getCouponButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // containerAction must exist and be a ConstraintLayout for binding to succeed, even though
        // no field holds it.
        id = R.id.containerAction;
        final ConstraintLayout containerAction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.coupon_description;
        final MaterialTextView couponDescriptionView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (couponDescriptionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.coupon_header;
        final CouponHeaderView couponHeaderView = (CouponHeaderView) ViewBindings.findChildViewById(rootView, id);
        if (couponHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.couponTicketProductImg;
        final AppCompatImageView productImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (productImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.groupDividerDateTime;
        final Group dateTimeDividerGroup = (Group) ViewBindings.findChildViewById(rootView, id);
        if (dateTimeDividerGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.groupFavorite;
        final Group favoriteGroup = (Group) ViewBindings.findChildViewById(rootView, id);
        if (favoriteGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.itemCouponDateTime;
        final AppCompatTextView couponDateTimeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (couponDateTimeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.itemCouponFavorite;
        final AppCompatImageView favoriteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (favoriteIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.itemCouponFavoriteBg;
        // No cast here, so only the view's presence is checked, not its type.
        final View favoriteBackground = ViewBindings.findChildViewById(rootView, id);
        if (favoriteBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.itemTime;
        final AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // Checks run in this order. If both itemTime and llDatetime were missing, only itemTime
        // would be reported, because it is checked first.
        id = R.id.llDatetime;
        final LinearLayout llDatetime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llDatetime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ticketDetailDivider;
        final View ticketDetailDivider = ViewBindings.findChildViewById(rootView, id);
        if (ticketDetailDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ticketTimerDivider;
        final AppCompatImageView ticketTimerDivider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ticketTimerDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast happens only here, after all fourteen lookups. Several arguments share a
        // type (two Groups, two AppCompatImageViews, two AppCompatTextViews), so swapping them
        // would compile and bind the wrong views.
        return new PremiumCouponItemBinding(
            (ConstraintLayout) rootView,
            getCouponButton,
            couponDescriptionView,
            couponHeaderView,
            productImageView,
            dateTimeDividerGroup,
            favoriteGroup,
            couponDateTimeText,
            favoriteIcon,
            favoriteBackground,
            timeText
        );
    }
}
