/*
 * Collects the eight views of fragment_maintenance into final fields: the card container and
 * image, the charge button area, the scroll container, the message text and the money, point and
 * time texts. Construction runs one way: inflate builds the tree from the layout, bind finds every
 * view under the root by id, and the private constructor stores them. Any missing id aborts bind
 * with a NullPointerException, so a returned binding never holds a null view.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Binding for fragment_maintenance: its root and the views the older MaintenanceFragment binds (the message, the card with its ticking time, the balances and the charge button).
 */
public final class MaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llHomeButtonCharge;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView tvMoneyBalance;

  @NonNull
  public final TextView tvPointBalance;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null.
   */
  private MaintenanceBinding(@NonNull View root, @NonNull ConstraintLayout clCard, @NonNull ImageView ivCard, @NonNull LinearLayout llHomeButtonCharge, @NonNull NestedScrollView svContainer, @NonNull TextView textMessage, @NonNull TextView tvMoneyBalance, @NonNull TextView tvPointBalance, @NonNull TextView tvTime) {
    super(root);
    this.clCard = clCard;
    this.ivCard = ivCard;
    this.llHomeButtonCharge = llHomeButtonCharge;
    this.svContainer = svContainer;
    this.textMessage = textMessage;
    this.tvMoneyBalance = tvMoneyBalance;
    this.tvPointBalance = tvPointBalance;
    this.tvTime = tvTime;
  }

  @NonNull
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated here is fragment_maintenance; the class name does not follow the layout
    // name, so a search by the layout's name will not turn up this class by file name.
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here, after the layout
    // has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so an exception names the first missing id in that order; for
    // example, cl_card is reported before iv_card if both are absent.
    ConstraintLayout clCard = rootView.findViewById(R.id.cl_card);
    if (clCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_card));
    }
    ImageView ivCard = rootView.findViewById(R.id.iv_card);
    if (ivCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_card));
    }
    LinearLayout llHomeButtonCharge = rootView.findViewById(R.id.ll_home_button_charge);
    if (llHomeButtonCharge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_home_button_charge));
    }
    NestedScrollView svContainer = rootView.findViewById(R.id.sv_container);
    if (svContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sv_container));
    }
    TextView textMessage = rootView.findViewById(R.id.text_message);
    if (textMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_message));
    }
    TextView tvMoneyBalance = rootView.findViewById(R.id.tv_money_balance);
    if (tvMoneyBalance == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_money_balance));
    }
    TextView tvPointBalance = rootView.findViewById(R.id.tv_point_balance);
    if (tvPointBalance == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_point_balance));
    }
    TextView tvTime = rootView.findViewById(R.id.tv_time);
    if (tvTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time));
    }
    // The root is passed along with the eight found views; the fields are then fixed for the life
    // of the binding.
    return new MaintenanceBinding(rootView, clCard, ivCard, llHomeButtonCharge, svContainer, textMessage, tvMoneyBalance, tvPointBalance, tvTime);
  }
}
