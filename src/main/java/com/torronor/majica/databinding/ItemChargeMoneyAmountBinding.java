/*
 * Wraps the item_charge_money_amount row so its single text view is found once, either through
 * inflate or directly through bind on an existing root.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding for item_charge_money_amount: its root and the views MoneyAmountViewHolder binds.
 */
public final class ItemChargeMoneyAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAddedCharge;

  private ItemChargeMoneyAmountBinding(@NonNull View root, @NonNull TextView textAddedCharge) {
    super(root);
    this.textAddedCharge = textAddedCharge;
  }

  @NonNull
  public static ItemChargeMoneyAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charge_money_amount, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeMoneyAmountBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the resource name of text_added_charge if the root lacks
    // that view, so no binding exists with a null field.
    TextView textAddedCharge = rootView.findViewById(R.id.text_added_charge);
    if (textAddedCharge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_added_charge));
    }
    return new ItemChargeMoneyAmountBinding(rootView, textAddedCharge);
  }
}
