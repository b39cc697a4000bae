/*
 * Collects the fifteen views of fragment_new_charge into final fields: a toolbar, the card area
 * with its image and text, the charge-change texts, the amount texts with a clear image, a list of
 * amount choices, the charge button, a register image, and a method list with its container. Three
 * entry points lead to one place: the one-argument inflate calls the three-argument one, which
 * inflates the layout and calls bind. bind looks up every id and passes the views to the private
 * constructor. A missing id stops bind with a NullPointerException, so an instance never holds a
 * null view.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.torronor.majica.ui.view.BaseToolbar;

/**
 * Binding for fragment_new_charge: its root and the views its screen binds.
 */
public final class NewChargeBinding extends ViewDataBinding {
  /**
   * Typed as the app's own BaseToolbar, so the view under R.id.toolbar in this layout must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BaseToolbar toolbar;

  /**
   * card and ctrCard are kept as plain Views, so only View members are reachable on them without a
   * cast.
   */
  @NonNull
  public final View card;

  @NonNull
  public final View ctrCard;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final TextView textCard;

  @NonNull
  public final TextView tvChargeChange;

  @NonNull
  public final TextView tvMoneyChargeChange;

  @NonNull
  public final TextView textZeroChargeMoney;

  @NonNull
  public final TextView textChargeMoney;

  @NonNull
  public final ImageView imageClearCharge;

  @NonNull
  public final RecyclerView rvAddChargeMoney;

  @NonNull
  public final MaterialButton btnCharge;

  @NonNull
  public final ShapeableImageView imageRegisterCharge;

  @NonNull
  public final LinearLayout llMethod;

  @NonNull
  public final RecyclerView rvMethod;

  /**
   * Private, so instances come only from bind once all fifteen views are found.
   */
  private NewChargeBinding(@NonNull View root, @NonNull BaseToolbar toolbar, @NonNull View card, @NonNull View ctrCard, @NonNull ImageView imageCard, @NonNull TextView textCard, @NonNull TextView tvChargeChange, @NonNull TextView tvMoneyChargeChange, @NonNull TextView textZeroChargeMoney, @NonNull TextView textChargeMoney, @NonNull ImageView imageClearCharge, @NonNull RecyclerView rvAddChargeMoney, @NonNull MaterialButton btnCharge, @NonNull ShapeableImageView imageRegisterCharge, @NonNull LinearLayout llMethod, @NonNull RecyclerView rvMethod) {
    super(root);
    this.toolbar = toolbar;
    this.card = card;
    this.ctrCard = ctrCard;
    this.imageCard = imageCard;
    this.textCard = textCard;
    this.tvChargeChange = tvChargeChange;
    this.tvMoneyChargeChange = tvMoneyChargeChange;
    this.textZeroChargeMoney = textZeroChargeMoney;
    this.textChargeMoney = textChargeMoney;
    this.imageClearCharge = imageClearCharge;
    this.rvAddChargeMoney = rvAddChargeMoney;
    this.btnCharge = btnCharge;
    this.imageRegisterCharge = imageRegisterCharge;
    this.llMethod = llMethod;
    this.rvMethod = rvMethod;
  }

  /**
   * Shortcut for a caller with no parent. It delegates with a null parent and attachToParent
   * false, the one combination that cannot reach addView on a null parent.
   */
  @NonNull
  public static NewChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the value returned is the layout's own root;
    // that is what bind searches and stores.
    View root = inflater.inflate(R.layout.fragment_new_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewChargeBinding bind(@NonNull View rootView) {
    // Fifteen lookups follow in field order. The first missing id throws a NullPointerException
    // naming its resource, and no later view is looked up.
    BaseToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    // Because these two are typed View, any view class under card or ctr_card passes; only a
    // missing id fails.
    View card = rootView.findViewById(R.id.card);
    if (card == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card));
    }
    View ctrCard = rootView.findViewById(R.id.ctr_card);
    if (ctrCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ctr_card));
    }
    ImageView imageCard = rootView.findViewById(R.id.image_card);
    if (imageCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_card));
    }
    TextView textCard = rootView.findViewById(R.id.text_card);
    if (textCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_card));
    }
    TextView tvChargeChange = rootView.findViewById(R.id.tv_charge_change);
    if (tvChargeChange == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_charge_change));
    }
    TextView tvMoneyChargeChange = rootView.findViewById(R.id.tv_money_charge_change);
    if (tvMoneyChargeChange == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_money_charge_change));
    }
    TextView textZeroChargeMoney = rootView.findViewById(R.id.text_zero_charge_money);
    if (textZeroChargeMoney == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_zero_charge_money));
    }
    TextView textChargeMoney = rootView.findViewById(R.id.text_charge_money);
    if (textChargeMoney == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_charge_money));
    }
    ImageView imageClearCharge = rootView.findViewById(R.id.image_clear_charge);
    if (imageClearCharge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_clear_charge));
    }
    RecyclerView rvAddChargeMoney = rootView.findViewById(R.id.rv_add_charge_money);
    if (rvAddChargeMoney == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_add_charge_money));
    }
    MaterialButton btnCharge = rootView.findViewById(R.id.btn_charge);
    if (btnCharge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_charge));
    }
    // Found as a ShapeableImageView, a Material ImageView subclass, so the view at
    // image_register_charge must be of that type.
    ShapeableImageView imageRegisterCharge = rootView.findViewById(R.id.image_register_charge);
    if (imageRegisterCharge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_register_charge));
    }
    LinearLayout llMethod = rootView.findViewById(R.id.ll_method);
    if (llMethod == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_method));
    }
    RecyclerView rvMethod = rootView.findViewById(R.id.rv_method);
    if (rvMethod == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_method));
    }
    // The argument order must match the constructor's parameter order. Several neighbours share a
    // type, so swapping two TextViews or two RecyclerViews would still compile.
    return new NewChargeBinding(rootView, toolbar, card, ctrCard, imageCard, textCard, tvChargeChange, tvMoneyChargeChange, textZeroChargeMoney, textChargeMoney, imageClearCharge, rvAddChargeMoney, btnCharge, imageRegisterCharge, llMethod, rvMethod);
  }
}
