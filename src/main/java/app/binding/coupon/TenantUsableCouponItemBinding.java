/*
 * Binds the tenant usable coupon list item, rooted in a ConstraintLayout, to typed references for
 * its action button, description, header, product image, and date and time texts. inflate builds
 * the item and delegates to bind, which also accepts an item view inflated elsewhere. bind
 * resolves ten child ids in order and throws NullPointerException naming the first missing one.
 * Unlike PremiumCouponItemBinding, it looks up neither containerAction nor any favorite view, so
 * this layout may omit them while sharing the other ids.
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
 * テナント利用可能クーポンアイテムビューのViewBinding
 */
public final class TenantUsableCouponItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final MaterialButton getCouponButton;
    
    @NonNull
    public final MaterialTextView couponDescriptionView;
    
    /**
     * Cast directly to CouponHeaderView, so the view under coupon_header must be that class or a
     * subclass.
     */
    @NonNull
    public final CouponHeaderView couponHeaderView;
    
    @NonNull
    public final AppCompatImageView productImageView;
    
    /**
     * Holds the Group under groupDividerDateTime; setting its visibility applies to every view the
     * Group references.
     */
    @NonNull
    public final Group dateTimeDividerGroup;
    
    @NonNull
    public final AppCompatTextView couponDateTimeText;
    
    /**
     * Holds the child found under the id itemTime.
     */
    @NonNull
    public final AppCompatTextView timeText;

    public TenantUsableCouponItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton getCouponButton,
        @NonNull MaterialTextView couponDescriptionView,
        @NonNull CouponHeaderView couponHeaderView,
        @NonNull AppCompatImageView productImageView,
        @NonNull Group dateTimeDividerGroup,
        @NonNull AppCompatTextView couponDateTimeText,
        @NonNull AppCompatTextView timeText
    ) {
        this.root = root;
        this.getCouponButton = getCouponButton;
        this.couponDescriptionView = couponDescriptionView;
        this.couponHeaderView = couponHeaderView;
        this.productImageView = productImageView;
        this.dateTimeDividerGroup = dateTimeDividerGroup;
        this.couponDateTimeText = couponDateTimeText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TenantUsableCouponItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is set to false so the item root, not parent, is returned and handed to bind;
        // parent only supplies layout params.
        final View root = inflater.inflate(R.layout.item_tenant_usable_coupon, parent, false);
        // A null parent with attachToParent set to true throws NullPointerException at this point.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TenantUsableCouponItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that the failure message names the resource that
        // was not found.
        int id;
        
        id = R.id.btnGetCoupon;
        final MaterialButton getCouponButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (getCouponButton == null) {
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
        
        id = R.id.itemCouponDateTime;
        final AppCompatTextView couponDateTimeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (couponDateTimeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.itemTime;
        final AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // llDatetime and the two divider views below must be present for binding to succeed, even
        // though the binding keeps no field for them.
        id = R.id.llDatetime;
        final LinearLayout llDatetime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llDatetime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ticketDetailDivider;
        // Left uncast, so only the view's presence is checked for ticketDetailDivider.
        final View ticketDetailDivider = ViewBindings.findChildViewById(rootView, id);
        if (ticketDetailDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ticketTimerDivider;
        final AppCompatImageView ticketTimerDivider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ticketTimerDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout fails here, after all ten lookups. The two
        // AppCompatTextView arguments share a type, so swapping them would compile and bind the
        // wrong views.
        return new TenantUsableCouponItemBinding(
            (ConstraintLayout) rootView,
            getCouponButton,
            couponDescriptionView,
            couponHeaderView,
            productImageView,
            dateTimeDividerGroup,
            couponDateTimeText,
            timeText
        );
    }
}
