/*
 * Holds typed references to the views of the coupon ticket layout. bind looks up sixteen child
 * views of a root in a fixed order, stores thirteen of them plus the root, and throws on the first
 * one not found. inflate adds the layout to a parent first and then binds against that parent.
 * Three of the looked-up text views, the explanation text and unit and the magic text, must exist
 * but are not kept.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so shared code can reach the root through getRoot.
 */
public final class ComponentCouponTicketViewBinding implements ViewBinding {

    /**
     * This is the view bind was given; after inflate it is the parent that received the layout,
     * not a newly created view.
     */
    public final View root;

    /**
     * Arguments are stored by position. Several share the type AppCompatTextView, so swapping
     * price, priceBaseline and priceLabel in a caller would still compile but would bind the wrong
     * views.
     */
    public ComponentCouponTicketViewBinding(View root, AppCompatTextView explanationNumber, AppCompatTextView magicNumber, AppCompatTextView price, AppCompatTextView priceBaseline, AppCompatTextView priceLabel, AppCompatImageView productImage, AppCompatImageView productLeft, AppCompatImageView productStatus, AppCompatTextView zubariTax, ConstraintLayout productStatusLayout, Group explanationGroup, Group magicGroup, AppCompatTextView pricePref) {
        this.root = root;
        this.explanationNumber = explanationNumber;
        this.magicNumber = magicNumber;
        this.price = price;
        this.priceBaseline = priceBaseline;
        this.priceLabel = priceLabel;
        this.productImage = productImage;
        this.productLeft = productLeft;
        this.productStatus = productStatus;
        this.zubariTax = zubariTax;
        this.productStatusLayout = productStatusLayout;
        this.explanationGroup = explanationGroup;
        this.magicGroup = magicGroup;
        this.pricePref = pricePref;
    }

    /**
     * Field names drop the couponTicket prefix of their view ids: explanationNumber comes from
     * couponTicketExplanationNumber, productStatusLayout from cst_couponTicketProductStatus and
     * pricePref from textViewPricePref.
     */
    public final AppCompatTextView explanationNumber;
    public final AppCompatTextView magicNumber;
    public final AppCompatTextView price;
    public final AppCompatTextView priceBaseline;
    public final AppCompatTextView priceLabel;
    public final AppCompatImageView productImage;
    public final AppCompatImageView productLeft;
    public final AppCompatImageView productStatus;
    public final AppCompatTextView zubariTax;
    public final ConstraintLayout productStatusLayout;
    /**
     * These Group references let callers show or hide the explanation and magic view sets
     * together, since a ConstraintLayout Group controls the visibility of the views it references.
     */
    public final Group explanationGroup;
    public final Group magicGroup;
    public final AppCompatTextView pricePref;

    @Override
    public final View getRoot() {
        return root;
    }

    public static ComponentCouponTicketViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with NullPointerException and the message parent, before
        // anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, the two-argument inflate attaches the inflated views to parent
        // rather than returning a detached view.
        inflater.inflate(R.layout.component_coupon_ticket_view, parent);
        // Binds against parent, so every required view must be findable among parent's
        // descendants.
        return bind(parent);
    }

    /**
     * Does no inflation; rootView must already contain every required id.
     */
    public static ComponentCouponTicketViewBinding bind(View rootView) {
        // id is updated before each lookup, so when a lookup returns null the code after the
        // nested checks can report exactly which view was missing.
        int id = R.id.couponTicketExplanationNumber;
        AppCompatTextView couponTicketExplanationNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponTicketExplanationNumber);
        if (couponTicketExplanationNumber != null) {
            // couponTicketExplanationText must exist but is not passed to the constructor; the
            // same holds for couponTicketExplanationUnit and couponTicketMagicText.
            id = R.id.couponTicketExplanationText;
            AppCompatTextView couponTicketExplanationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponTicketExplanationText);
            if (couponTicketExplanationText != null) {
                id = R.id.couponTicketExplanationUnit;
                AppCompatTextView couponTicketExplanationUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponTicketExplanationUnit);
                if (couponTicketExplanationUnit != null) {
                    id = R.id.couponTicketMagicNumber;
                    AppCompatTextView couponTicketMagicNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponTicketMagicNumber);
                    if (couponTicketMagicNumber != null) {
                        id = R.id.couponTicketMagicText;
                        AppCompatTextView couponTicketMagicText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponTicketMagicText);
                        if (couponTicketMagicText != null) {
                            // From here the checks run in this order: price, baseline, label, the
                            // three images, the tax text, the status container, both groups, then
                            // the price prefix text.
                            id = R.id.couponTicketPrice;
                            AppCompatTextView couponTicketPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponTicketPrice);
                            if (couponTicketPrice != null) {
                                id = R.id.couponTicketPriceBaseline;
                                AppCompatTextView couponTicketPriceBaseline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponTicketPriceBaseline);
                                if (couponTicketPriceBaseline != null) {
                                    id = R.id.couponTicketPriceLabel;
                                    AppCompatTextView couponTicketPriceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponTicketPriceLabel);
                                    if (couponTicketPriceLabel != null) {
                                        id = R.id.couponTicketProductImg;
                                        AppCompatImageView couponTicketProductImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.couponTicketProductImg);
                                        if (couponTicketProductImg != null) {
                                            id = R.id.couponTicketProductLeft;
                                            AppCompatImageView couponTicketProductLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.couponTicketProductLeft);
                                            if (couponTicketProductLeft != null) {
                                                id = R.id.couponTicketProductStatus;
                                                AppCompatImageView couponTicketProductStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.couponTicketProductStatus);
                                                if (couponTicketProductStatus != null) {
                                                    id = R.id.couponTicketZubariTax;
                                                    AppCompatTextView couponTicketZubariTax = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponTicketZubariTax);
                                                    if (couponTicketZubariTax != null) {
                                                        id = R.id.cst_couponTicketProductStatus;
                                                        // The product status container is looked up as a
                                                        // ConstraintLayout. A view of another type under
                                                        // this id fails with ClassCastException rather than
                                                        // the missing-view error.
                                                        ConstraintLayout cst_couponTicketProductStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cst_couponTicketProductStatus);
                                                        if (cst_couponTicketProductStatus != null) {
                                                            id = R.id.groupExplanation;
                                                            Group groupExplanation = (Group) ViewBindings.findChildViewById(rootView, R.id.groupExplanation);
                                                            if (groupExplanation != null) {
                                                                id = R.id.groupMagic;
                                                                Group groupMagic = (Group) ViewBindings.findChildViewById(rootView, R.id.groupMagic);
                                                                if (groupMagic != null) {
                                                                    id = R.id.textViewPricePref;
                                                                    AppCompatTextView textViewPricePref = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textViewPricePref);
                                                                    if (textViewPricePref != null) {
                                                                        // Reached only when all sixteen lookups succeeded;
                                                                        // the argument order must follow the constructor's
                                                                        // parameter list.
                                                                        return new ComponentCouponTicketViewBinding(rootView, couponTicketExplanationNumber,
                                                                                couponTicketMagicNumber, couponTicketPrice, couponTicketPriceBaseline,
                                                                                couponTicketPriceLabel, couponTicketProductImg, couponTicketProductLeft,
                                                                                couponTicketProductStatus, couponTicketZubariTax, cst_couponTicketProductStatus,
                                                                                groupExplanation, groupMagic, textViewPricePref);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name. So a missing price view yields a
        // message ending in :id/couponTicketPrice.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported; later ones are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
