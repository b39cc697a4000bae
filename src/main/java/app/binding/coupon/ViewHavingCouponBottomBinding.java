/*
 * Holds typed references to the bottom section of the coupon-holding layout. bind looks up nine
 * child views in a fixed order and throws on the first missing one, reporting its resource name;
 * it keeps five of them plus the root. inflate adds the layout to a parent and binds against that
 * parent, so getRoot returns the parent.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ViewHavingCouponBottomBinding implements ViewBinding {

    /**
     * After inflate this is the parent passed in, not a separate inflated view.
     */
    public final View root;

    /**
     * favoriteBackground is a plain View, so any view type under itemCouponFavoriteBg is accepted.
     */
    public ViewHavingCouponBottomBinding(View root, Group favoriteGroup, AppCompatImageView favoriteIcon, View favoriteBackground, MaterialTextView unholdText, MaterialTextView retentionPeriodValue) {
        this.root = root;
        this.favoriteGroup = favoriteGroup;
        this.favoriteIcon = favoriteIcon;
        this.favoriteBackground = favoriteBackground;
        this.unholdText = unholdText;
        this.retentionPeriodValue = retentionPeriodValue;
    }

    /**
     * favoriteGroup comes from group_favorite, favoriteIcon from itemCouponFavorite, unholdText
     * from itemCouponUnhold and retentionPeriodValue from txtRetentionPeriodValue.
     */
    public final Group favoriteGroup;
    public final AppCompatImageView favoriteIcon;
    public final View favoriteBackground;
    public final MaterialTextView unholdText;
    public final MaterialTextView retentionPeriodValue;

    @Override
    public final View getRoot() {
        return root;
    }

    public static ViewHavingCouponBottomBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent throws NullPointerException with the message parent, before inflation.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the new views to parent.
        inflater.inflate(R.layout.view_having_coupon_bottom, parent);
        return bind(parent);
    }

    public static ViewHavingCouponBottomBinding bind(View rootView) {
        // id is updated before each lookup, so it names whichever view returned null.
        int id = R.id.containerAction;
        // containerAction, dividerVertical, ticketTimerDivider and txtRetentionPeriod must exist
        // but are not stored.
        ConstraintLayout containerAction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerAction);
        if (containerAction != null) {
            id = R.id.dividerVertical;
            View dividerVertical = ViewBindings.findChildViewById(rootView, R.id.dividerVertical);
            if (dividerVertical != null) {
                id = R.id.group_favorite;
                Group group_favorite = (Group) ViewBindings.findChildViewById(rootView, R.id.group_favorite);
                if (group_favorite != null) {
                    id = R.id.itemCouponFavorite;
                    AppCompatImageView itemCouponFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.itemCouponFavorite);
                    if (itemCouponFavorite != null) {
                        id = R.id.itemCouponFavoriteBg;
                        View itemCouponFavoriteBg = ViewBindings.findChildViewById(rootView, R.id.itemCouponFavoriteBg);
                        if (itemCouponFavoriteBg != null) {
                            id = R.id.itemCouponUnhold;
                            MaterialTextView itemCouponUnhold = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.itemCouponUnhold);
                            if (itemCouponUnhold != null) {
                                id = R.id.ticketTimerDivider;
                                // ticketTimerDivider is checked as an AppCompatImageView; a
                                // different view type under that id would throw ClassCastException
                                // instead of the missing-view error.
                                AppCompatImageView ticketTimerDivider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ticketTimerDivider);
                                if (ticketTimerDivider != null) {
                                    id = R.id.txtRetentionPeriod;
                                    MaterialTextView txtRetentionPeriod = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txtRetentionPeriod);
                                    if (txtRetentionPeriod != null) {
                                        id = R.id.txtRetentionPeriodValue;
                                        MaterialTextView txtRetentionPeriodValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txtRetentionPeriodValue);
                                        if (txtRetentionPeriodValue != null) {
                                            // Reached only when all nine lookups succeed.
                                            return new ViewHavingCouponBottomBinding(rootView, group_favorite, itemCouponFavorite, itemCouponFavoriteBg, itemCouponUnhold, txtRetentionPeriodValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if itemCouponUnhold is absent, id is still R.id.itemCouponUnhold here, and
        // the message ends with :id/itemCouponUnhold.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
