/*
 * Binds a card-and-rank item layout whose root is a ConstraintLayout and gives typed access to a
 * card, a divider, three groups, three images and seven text views. inflate builds the tree from
 * its layout resource and passes it to bind. bind checks twenty-seven child ids in a fixed order
 * and stops at the first missing one, reporting its resource name. Twelve of the checked views are
 * not kept as fields, yet each must still be present for a binding to be returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.torronor.majica.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MyPageCardNRankBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialCardView cardInfo;

    public final View divider;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
     * referenced views can be shown or hidden together through this one field.
     */
    public final Group groupCardAccountDetail;

    public final Group groupNextCurrent;

    public final Group groupPurchaseToUnlockNextLevel;

    public final AppCompatImageView imgCurrentLevelMedal;

    /**
     * The field name differs from the resource id it is found by in bind, so match them by the
     * lookup rather than by name when renaming either.
     */
    public final AppCompatImageView imgCardEyeIcon;

    public final AppCompatImageView imgNextYearLevelMedal;

    public final MaterialTextView targetPeriod;

    public final MaterialTextView txtCurrentMemberValue;

    /**
     * Found in bind under an id whose name does not match this field name; the same holds for
     * txtCardNumberValue below.
     */
    public final MaterialTextView txtCardNPinNumber;

    public final MaterialTextView txtCardNumberValue;

    public final MaterialTextView txtNextYearMemberValue;

    public final MaterialTextView txtPinNumberValue;

    public final MaterialTextView txtPurchaseToUnlockNextLevelValue;

    /**
     * Argument order must match the call in bind exactly. Adjacent parameters share types: three
     * Groups, three images, and seven MaterialTextViews in a row. A swapped argument therefore
     * still compiles and silently wires the wrong view.
     */
    public MyPageCardNRankBinding(ConstraintLayout rootView,
            MaterialCardView cardInfo, View divider,
            Group groupCardAccountDetail, Group groupNextCurrent,
            Group groupPurchaseToUnlockNextLevel,
            AppCompatImageView imgCurrentLevelMedal,
            AppCompatImageView imgCardEyeIcon,
            AppCompatImageView imgNextYearLevelMedal, MaterialTextView targetPeriod,
            MaterialTextView txtCurrentMemberValue,
            MaterialTextView txtCardNPinNumber,
            MaterialTextView txtCardNumberValue,
            MaterialTextView txtNextYearMemberValue,
            MaterialTextView txtPinNumberValue,
            MaterialTextView txtPurchaseToUnlockNextLevelValue) {
        this.rootView = rootView;
        this.cardInfo = cardInfo;
        this.divider = divider;
        this.groupCardAccountDetail = groupCardAccountDetail;
        this.groupNextCurrent = groupNextCurrent;
        this.groupPurchaseToUnlockNextLevel = groupPurchaseToUnlockNextLevel;
        this.imgCurrentLevelMedal = imgCurrentLevelMedal;
        this.imgCardEyeIcon = imgCardEyeIcon;
        this.imgNextYearLevelMedal = imgNextYearLevelMedal;
        this.targetPeriod = targetPeriod;
        this.txtCurrentMemberValue = txtCurrentMemberValue;
        this.txtCardNPinNumber = txtCardNPinNumber;
        this.txtCardNumberValue = txtCardNumberValue;
        this.txtNextYearMemberValue = txtNextYearMemberValue;
        this.txtPinNumberValue = txtPinNumberValue;
        this.txtPurchaseToUnlockNextLevelValue = txtPurchaseToUnlockNextLevelValue;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MyPageCardNRankBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater build layout params from
        // parent. addView then attaches only when asked, and a null parent with attachToParent
        // true fails there.
        View root = inflater.inflate(R.layout.item_mypage_card_n_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MyPageCardNRankBinding.bind(root);
    }

    public static MyPageCardNRankBinding bind(final View rootView) {
        // Looks up every required child view in order; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.card_info;
            MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }

            // Required even though no field keeps it. A layout without this id fails here, before
            // divider is checked.
            id = R.id.card_rank;
            MaterialCardView cardRank = ViewBindings.findChildViewById(rootView, id);
            if (cardRank == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Must be a FrameLayout; a view of another class at this id makes the generic lookup
            // throw ClassCastException rather than the missing-view error.
            id = R.id.fl_background_next_year_level;
            FrameLayout flBackgroundNextYearLevel = ViewBindings.findChildViewById(rootView, id);
            if (flBackgroundNextYearLevel == null) {
                break missingId;
            }

            id = R.id.group_card_account_detail;
            Group groupCardAccountDetail = ViewBindings.findChildViewById(rootView, id);
            if (groupCardAccountDetail == null) {
                break missingId;
            }

            id = R.id.group_next_current;
            Group groupNextCurrent = ViewBindings.findChildViewById(rootView, id);
            if (groupNextCurrent == null) {
                break missingId;
            }

            id = R.id.group_purchase_to_unlock_next_level;
            Group groupPurchaseToUnlockNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (groupPurchaseToUnlockNextLevel == null) {
                break missingId;
            }

            // Guidelines are views in the hierarchy, so they are looked up like any other child
            // and both guideline ids must exist in the layout.
            id = R.id.guideline_medal;
            Guideline guidelineMedal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMedal == null) {
                break missingId;
            }

            id = R.id.guideline_text;
            Guideline guidelineText = ViewBindings.findChildViewById(rootView, id);
            if (guidelineText == null) {
                break missingId;
            }

            id = R.id.img_current_level_medal;
            AppCompatImageView imgCurrentLevelMedal = ViewBindings.findChildViewById(rootView, id);
            if (imgCurrentLevelMedal == null) {
                break missingId;
            }

            // The image found under this id is stored as imgCardEyeIcon, so the field name and the
            // id name do not line up.
            id = R.id.img_majica_eye_icon;
            AppCompatImageView imgCardEyeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCardEyeIcon == null) {
                break missingId;
            }

            id = R.id.img_next_year_level_medal;
            AppCompatImageView imgNextYearLevelMedal = ViewBindings.findChildViewById(rootView, id);
            if (imgNextYearLevelMedal == null) {
                break missingId;
            }

            // Both info containers are typed as ConstraintLayout, so the layout must use that
            // class or a subclass for them.
            id = R.id.ll_info_card;
            ConstraintLayout llInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (llInfoCard == null) {
                break missingId;
            }

            id = R.id.ll_info_rank;
            ConstraintLayout llInfoRank = ViewBindings.findChildViewById(rootView, id);
            if (llInfoRank == null) {
                break missingId;
            }

            id = R.id.target_period;
            MaterialTextView targetPeriod = ViewBindings.findChildViewById(rootView, id);
            if (targetPeriod == null) {
                break missingId;
            }

            id = R.id.txt_current_level;
            MaterialTextView txtCurrentLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentLevel == null) {
                break missingId;
            }

            id = R.id.txt_current_member_value;
            MaterialTextView txtCurrentMemberValue = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentMemberValue == null) {
                break missingId;
            }

            // The text view found here becomes txtCardNPinNumber, and the next one becomes
            // txtCardNumberValue; the id names and field names differ.
            id = R.id.txt_majica_n_pin_number;
            MaterialTextView txtCardNPinNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtCardNPinNumber == null) {
                break missingId;
            }

            id = R.id.txt_majica_number_value;
            MaterialTextView txtCardNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (txtCardNumberValue == null) {
                break missingId;
            }

            id = R.id.txt_next_year_level;
            MaterialTextView txtNextYearLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtNextYearLevel == null) {
                break missingId;
            }

            id = R.id.txt_next_year_member_value;
            MaterialTextView txtNextYearMemberValue = ViewBindings.findChildViewById(rootView, id);
            if (txtNextYearMemberValue == null) {
                break missingId;
            }

            id = R.id.txt_pin_number;
            MaterialTextView txtPinNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtPinNumber == null) {
                break missingId;
            }

            id = R.id.txt_pin_number_value;
            MaterialTextView txtPinNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (txtPinNumberValue == null) {
                break missingId;
            }

            // These four purchase-to-unlock text ids are all required, but only the value view is
            // passed on to the binding.
            id = R.id.txt_purchase_to_unlock_next_level_end;
            MaterialTextView txtPurchaseToUnlockNextLevelEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtPurchaseToUnlockNextLevelEnd == null) {
                break missingId;
            }

            id = R.id.txt_purchase_to_unlock_next_level_start;
            MaterialTextView txtPurchaseToUnlockNextLevelStart = ViewBindings.findChildViewById(rootView, id);
            if (txtPurchaseToUnlockNextLevelStart == null) {
                break missingId;
            }

            id = R.id.txt_purchase_to_unlock_next_level_value;
            MaterialTextView txtPurchaseToUnlockNextLevelValue = ViewBindings.findChildViewById(rootView, id);
            if (txtPurchaseToUnlockNextLevelValue == null) {
                break missingId;
            }

            id = R.id.txt_purchase_to_unlock_next_level_yen;
            MaterialTextView txtPurchaseToUnlockNextLevelYen = ViewBindings.findChildViewById(rootView, id);
            if (txtPurchaseToUnlockNextLevelYen == null) {
                break missingId;
            }

            // Passes the fifteen kept views in constructor order; the cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new MyPageCardNRankBinding((ConstraintLayout) rootView, cardInfo, divider,
                groupCardAccountDetail, groupNextCurrent, groupPurchaseToUnlockNextLevel,
                imgCurrentLevelMedal, imgCardEyeIcon, imgNextYearLevelMedal, targetPeriod,
                txtCurrentMemberValue, txtCardNPinNumber, txtCardNumberValue,
                txtNextYearMemberValue, txtPinNumberValue, txtPurchaseToUnlockNextLevelValue);
        }
        // id still holds the last id tried, which is the missing one. getResourceName turns it
        // into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
