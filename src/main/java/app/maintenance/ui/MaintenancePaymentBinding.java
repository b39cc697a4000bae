/*
 * Holds typed references to the views of the maintenance payment layout, whose root is a
 * NestedScrollView. inflate builds the layout without attaching it, optionally adds it to the
 * parent, then passes it to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only when all of them are present. Several lookups only check that a view is
 * present and keep no reference, so the layout must still contain those views even though no field
 * exposes them. When a view is missing, the chain stops and bind throws, naming the first ID that
 * failed.
 */
package app.maintenance.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import androidx.viewbinding.ViewBindings;
import com.torronor.majica.core.widget.CustomTextViewClock;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;



/**
 * Fields are public and final and are set once in the constructor; when the binding is built
 * through bind, every field is non-null and points into the tree rooted at scrollView.
 */
public final class MaintenancePaymentBinding implements ViewBinding {
    /**
     * canPayContainer and cannotPayContainer are both required; bind needs both to be present,
     * whichever of them a caller later shows.
     */
    public final ConstraintLayout canPayContainer;
    public final MaterialButton chargeButton;
    public final ConstraintLayout cannotPayContainer;
    /**
     * expandButton, reloadButton and toggleButton are RelativeLayouts found under the imgExpand,
     * imgReload and imgToggleView IDs, not image views.
     */
    public final RelativeLayout expandButton;
    public final LinearLayoutCompat expireLayout;
    public final MaterialTextView expirePoint;
    public final MaterialTextView expirePointLatestDate;
    public final ConstraintLayout moneyLayout;
    public final MaterialTextView moneyExpireDate;
    public final MaterialTextView point;
    public final MaterialTextView pointExpireDate;
    public final RelativeLayout toggleButton;
    public final RelativeLayout reloadButton;
    public final LinearLayoutCompat rankLayout;
    public final TextView rankText;
    /**
     * Typed as a plain ImageView, unlike the AppCompat images around it, which matches the cast
     * bind applies to imgMajicaCard.
     */
    public final ImageView majicaCardImage;
    public final AppCompatTextView message;
    /**
     * A custom clock text view taken from tvDateTime; bind casts to this class, so the layout must
     * use it there.
     */
    public final CustomTextViewClock dateTime;
    /**
     * toggleIcon is found under icToggerView, a separate view from the imgToggleView container
     * that toggleButton holds.
     */
    public final AppCompatImageView toggleIcon;
    public final AppCompatImageView rankImage;
    /**
     * The layout root and the value getRoot returns; it is the view passed to bind, not a child
     * looked up by ID.
     */
    public final NestedScrollView scrollView;
    public final MaterialTextView money;

    /**
     * The parameters come in a different order from the field declarations, and bind passes them
     * by position. Reordering parameters here without matching bind would silently swap views of
     * the same type, such as the two ConstraintLayout containers or the many MaterialTextViews,
     * because the compiler cannot catch that mix-up.
     */
    public MaintenancePaymentBinding(NestedScrollView scrollView, MaterialButton chargeButton, ConstraintLayout cannotPayContainer,
                                     ConstraintLayout canPayContainer, AppCompatImageView toggleIcon, AppCompatImageView rankImage,
                                     RelativeLayout expandButton, ImageView majicaCardImage, RelativeLayout reloadButton,
                                     RelativeLayout toggleButton, LinearLayoutCompat rankLayout, ConstraintLayout moneyLayout,
                                     LinearLayoutCompat expireLayout, MaterialTextView expirePoint,
                                     MaterialTextView expirePointLatestDate, MaterialTextView moneyExpireDate, MaterialTextView point,
                                     MaterialTextView pointExpireDate, TextView rankText, CustomTextViewClock dateTime,
                                     AppCompatTextView message, MaterialTextView money) {
        this.scrollView = scrollView;
        this.chargeButton = chargeButton;
        this.cannotPayContainer = cannotPayContainer;
        this.canPayContainer = canPayContainer;
        this.toggleIcon = toggleIcon;
        this.rankImage = rankImage;
        this.expandButton = expandButton;
        this.majicaCardImage = majicaCardImage;
        this.reloadButton = reloadButton;
        this.toggleButton = toggleButton;
        this.rankLayout = rankLayout;
        this.moneyLayout = moneyLayout;
        this.expireLayout = expireLayout;
        this.expirePoint = expirePoint;
        this.expirePointLatestDate = expirePointLatestDate;
        this.moneyExpireDate = moneyExpireDate;
        this.point = point;
        this.pointExpireDate = pointExpireDate;
        this.rankText = rankText;
        this.dateTime = dateTime;
        this.message = message;
        this.money = money;
    }

    /**
     * Walks the required children in a fixed order, each lookup nested inside the previous one's
     * non-null check. Before each lookup, id is set to that view's ID. When any lookup returns
     * null, control falls out of every enclosing if with id still holding the missing view's ID,
     * and the code after the chain turns that into the error message. For example, if btnCharge
     * and can_not_pay_contain are found but can_pay_contain is not, id ends as
     * R.id.can_pay_contain.
     */
    public static MaintenancePaymentBinding bind(View view) {
        // id starts at the first ID, so a missing btnCharge is reported under its own name even
        // though no assignment precedes that lookup.
        int id = R.id.btnCharge;
        // findChildViewById returns null when no descendant has the ID, which drives the chain.
        // The cast happens before the null check, so a view of the wrong type throws
        // ClassCastException rather than the missing-view error.
        MaterialButton chargeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnCharge);
        if (chargeButton != null) {
            id = R.id.can_not_pay_contain;
            ConstraintLayout cannotPayContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.can_not_pay_contain);
            if (cannotPayContainer != null) {
                id = R.id.can_pay_contain;
                ConstraintLayout canPayContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.can_pay_contain);
                if (canPayContainer != null) {
                    id = R.id.cardView;
                    // cardView is only checked for presence, and its reference is dropped, so no
                    // field exposes it. The layout still needs a MaterialCardView under this ID,
                    // or bind fails at this step.
                    if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardView) != null) {
                        id = R.id.icToggerView;
                        AppCompatImageView toggleIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icToggerView);
                        if (toggleIcon != null) {
                            id = R.id.image_can_not_pay;
                            // image_can_not_pay is likewise only required to exist; a layout
                            // without it fails bind even though no code here uses the view.
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_can_not_pay) != null) {
                                id = R.id.imageRank;
                                AppCompatImageView rankImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageRank);
                                if (rankImage != null) {
                                    id = R.id.imgExpand;
                                    RelativeLayout expandButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.imgExpand);
                                    if (expandButton != null) {
                                        id = R.id.imgMajicaCard;
                                        ImageView majicaCardImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMajicaCard);
                                        if (majicaCardImage != null) {
                                            id = R.id.imgReload;
                                            RelativeLayout reloadButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.imgReload);
                                            if (reloadButton != null) {
                                                id = R.id.imgToggleView;
                                                RelativeLayout toggleButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.imgToggleView);
                                                if (toggleButton != null) {
                                                    id = R.id.layoutRank;
                                                    LinearLayoutCompat rankLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutRank);
                                                    if (rankLayout != null) {
                                                        id = R.id.layout_root;
                                                        // layout_root is a required child ConstraintLayout,
                                                        // distinct from the NestedScrollView root itself.
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_root) != null) {
                                                            id = R.id.line;
                                                            // line is fetched without a cast, so any view type
                                                            // is accepted there; only its presence matters.
                                                            if (ViewBindings.findChildViewById(view, R.id.line) != null) {
                                                                id = R.id.money_layout;
                                                                ConstraintLayout moneyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.money_layout);
                                                                if (moneyLayout != null) {
                                                                    id = R.id.textExpireLayout;
                                                                    LinearLayoutCompat expireLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.textExpireLayout);
                                                                    if (expireLayout != null) {
                                                                        id = R.id.text_expire_point;
                                                                        MaterialTextView expirePoint = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_expire_point);
                                                                        if (expirePoint != null) {
                                                                            id = R.id.text_expire_point_latest_date;
                                                                            MaterialTextView expirePointLatestDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_expire_point_latest_date);
                                                                            if (expirePointLatestDate != null) {
                                                                                id = R.id.text_money_expire_date;
                                                                                MaterialTextView moneyExpireDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_money_expire_date);
                                                                                if (moneyExpireDate != null) {
                                                                                    id = R.id.text_point;
                                                                                    MaterialTextView point = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_point);
                                                                                    if (point != null) {
                                                                                        id = R.id.text_point_expire_date;
                                                                                        MaterialTextView pointExpireDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_point_expire_date);
                                                                                        if (pointExpireDate != null) {
                                                                                            id = R.id.text_point_title;
                                                                                            // text_point_title is checked and then dropped, like
                                                                                            // the title and suffix views further down.
                                                                                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_point_title) != null) {
                                                                                                id = R.id.textRank;
                                                                                                TextView rankText = (TextView) ViewBindings.findChildViewById(view, R.id.textRank);
                                                                                                if (rankText != null) {
                                                                                                id = R.id.tvDateTime;
                                                                                                CustomTextViewClock dateTime = (CustomTextViewClock) ViewBindings.findChildViewById(view, R.id.tvDateTime);
                                                                                                if (dateTime != null) {
                                                                                                id = R.id.tvMessage;
                                                                                                AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                                                                                                if (message != null) {
                                                                                                id = R.id.tvMoney;
                                                                                                MaterialTextView money = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvMoney);
                                                                                                if (money != null) {
                                                                                                id = R.id.tvMoneySuffix;
                                                                                                // tvMoneySuffix, tvMoneySuffix2 and tvMoneyTitle
                                                                                                // close the chain: each must exist and be a
                                                                                                // MaterialTextView, but none of them is kept.
                                                                                                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvMoneySuffix) != null) {
                                                                                                id = R.id.tvMoneySuffix2;
                                                                                                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvMoneySuffix2) != null) {
                                                                                                id = R.id.tvMoneyTitle;
                                                                                                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvMoneyTitle) != null) {
                                                                                                // Reached only when every lookup above has
                                                                                                // succeeded. The root is cast to NestedScrollView
                                                                                                // here, so a layout with a different root type
                                                                                                // throws ClassCastException instead of the
                                                                                                // missing-view error, and only after all of its
                                                                                                // children were found.
                                                                                                return new MaintenancePaymentBinding((NestedScrollView) view, chargeButton, cannotPayContainer, canPayContainer,
                                                                                                        toggleIcon, rankImage, expandButton, majicaCardImage, reloadButton, toggleButton, rankLayout,
                                                                                                        moneyLayout, expireLayout, expirePoint, expirePointLatestDate, moneyExpireDate, point, pointExpireDate,
                                                                                                        rankText, dateTime, message, money);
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
        // Reached only when some lookup returned null. getResourceName turns the last assigned id
        // into its full resource name in package:type/entry form, so the message identifies
        // exactly which required view the layout lacked.
        String resourceName = view.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so callers that want to handle a
        // missing-view layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToRoot false and adds the view separately, so the view passed to bind is
     * always the layout root, never parent. parent may be null only when attachToParent is false,
     * because addView is called on it otherwise.
     */
    public static MaintenancePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_maintenance_payment, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The view is attached before bind runs, so a bind failure can leave the half-bound view
        // inside parent.
        return bind(rootView);
    }

    @Override
    public final View getRoot() {
        // Returns the same object bind received as its view argument.
        return scrollView;
    }
}
