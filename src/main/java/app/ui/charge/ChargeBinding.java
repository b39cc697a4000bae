/*
 * Gives typed access to the views of the fragment_charge layout. inflate builds the view tree and
 * hands it to bind. bind requires sixteen children and exposes eight of them, renamed from their
 * ids, and throws with the first missing id's resource name if any is absent. The remaining eight
 * lookups only make sure those views exist in the layout.
 */
package app.ui.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ChargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under buttonCharge.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Holds img_clear; cardImage below holds imv_card and cardLayout holds layout_card.
   */
  @NonNull
  public final AppCompatImageView clearImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Holds rv_amounts.
   */
  @NonNull
  public final RecyclerView amountsRecyclerView;

  /**
   * Holds tv_balance, not tv_money_balance, which bind also requires but does not expose.
   */
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView cardContentText;

  /**
   * Holds tv_charge_amount; its title view, tv_charge_amount_title, is required but not exposed.
   */
  @NonNull
  public final TextView chargeAmountText;

  /**
   * Argument order must match the call in bind, because every argument after the first two views
   * is of a type shared with its neighbours: three TextViews in a row could be swapped without a
   * compile error.
   */
  public ChargeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView clearImage, @NonNull ImageView cardImage,
      @NonNull LinearLayout cardLayout, @NonNull RecyclerView amountsRecyclerView,
      @NonNull TextView balanceText, @NonNull TextView cardContentText,
      @NonNull TextView chargeAmountText) {
    this.rootView = rootView;
    this.button = button;
    this.clearImage = clearImage;
    this.cardImage = cardImage;
    this.cardLayout = cardLayout;
    this.amountsRecyclerView = amountsRecyclerView;
    this.balanceText = balanceText;
    this.cardContentText = cardContentText;
    this.chargeAmountText = chargeAmountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attaching happens before bind.
    View root = inflater.inflate(R.layout.fragment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.buttonCharge;
      MaterialButton buttonCharge = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCharge == null) {
        break missingId;
      }

      id = R.id.img_clear;
      AppCompatImageView imgClear =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imv_card;
      ImageView imvCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCard == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      // layout_charge is required but not exposed; it is a ConstraintLayout inside the root
      // ConstraintLayout.
      id = R.id.layout_charge;
      ConstraintLayout layoutCharge = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCharge == null) {
        break missingId;
      }

      id = R.id.rv_amounts;
      RecyclerView rvAmounts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAmounts == null) {
        break missingId;
      }

      // The strokes are looked up as plain View with no cast, so any view type under these ids
      // satisfies the check.
      id = R.id.stroke1;
      View stroke1 = ViewBindings.findChildViewById(rootView, id);
      if (stroke1 == null) {
        break missingId;
      }

      id = R.id.stroke2;
      View stroke2 = ViewBindings.findChildViewById(rootView, id);
      if (stroke2 == null) {
        break missingId;
      }

      id = R.id.stroke3;
      View stroke3 = ViewBindings.findChildViewById(rootView, id);
      if (stroke3 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // tv_balance_title, tv_charge_amount_title, tv_money and tv_money_balance are only required;
      // none reaches a field.
      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_content;
      TextView tvCardContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount;
      TextView tvChargeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount_title;
      TextView tvChargeAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_balance;
      TextView tvMoneyBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyBalance == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all sixteen lookups, so a wrong root type
      // surfaces as ClassCastException, not as the missing-id error.
      return new ChargeBinding((ConstraintLayout) rootView, buttonCharge, imgClear, imvCard,
          layoutCard, rvAmounts, tvBalance, tvCardContent, tvChargeAmount);
    }
    // For example, if stroke2 is missing, id holds R.id.stroke2 and the exception message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
