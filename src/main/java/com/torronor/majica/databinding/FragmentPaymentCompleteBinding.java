/*
 * Builds typed access to the payment-complete layout: shop name and icon, payment text and time,
 * amounts, points, and two banner images, each paired with a separate view bound beside it. The
 * one-argument inflate delegates with no parent and no attach. The three-argument form inflates
 * and hands the root to bind. bind checks all twelve IDs in order before calling the private
 * constructor, so a binding is complete and immutable once made and refers only to the tree passed
 * to bind.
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
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for fragment_payment_complete: its root and the views its screen binds.
 */
public final class FragmentPaymentCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final ImageView ivIconShop;

  @NonNull
  public final TextView tvPaymentDescription;

  @NonNull
  public final TextView tvTimePayment;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountEligible;

  @NonNull
  public final TextView tvGrantPoint;

  @NonNull
  public final TextView tvPointBalance;

  @NonNull
  public final ShapeableImageView ivFirstBanner;

  /**
   * Typed only as View, so bind checks that the ID exists but not what class the view is; callers
   * get only the View API through this field.
   */
  @NonNull
  public final View ivFirstBannerClickBackgroundButton;

  @NonNull
  public final ShapeableImageView ivSecondBanner;

  @NonNull
  public final View ivSecondBannerClickBackgroundButton;

  /**
   * Argument order must match the call at the end of bind, because several parameters share a type
   * and a swap would compile but wire the wrong view, for example tvAmount against
   * tvAmountEligible.
   */
  private FragmentPaymentCompleteBinding(@NonNull View root, @NonNull TextView tvShopName, @NonNull ImageView ivIconShop, @NonNull TextView tvPaymentDescription, @NonNull TextView tvTimePayment, @NonNull TextView tvAmount, @NonNull TextView tvAmountEligible, @NonNull TextView tvGrantPoint, @NonNull TextView tvPointBalance, @NonNull ShapeableImageView ivFirstBanner, @NonNull View ivFirstBannerClickBackgroundButton, @NonNull ShapeableImageView ivSecondBanner, @NonNull View ivSecondBannerClickBackgroundButton) {
    super(root);
    this.tvShopName = tvShopName;
    this.ivIconShop = ivIconShop;
    this.tvPaymentDescription = tvPaymentDescription;
    this.tvTimePayment = tvTimePayment;
    this.tvAmount = tvAmount;
    this.tvAmountEligible = tvAmountEligible;
    this.tvGrantPoint = tvGrantPoint;
    this.tvPointBalance = tvPointBalance;
    this.ivFirstBanner = ivFirstBanner;
    this.ivFirstBannerClickBackgroundButton = ivFirstBannerClickBackgroundButton;
    this.ivSecondBanner = ivSecondBanner;
    this.ivSecondBannerClickBackgroundButton = ivSecondBannerClickBackgroundButton;
  }

  /**
   * Builds a detached tree: with a null parent, the root's layout params are not resolved against
   * any container and nothing is attached, so the caller decides where the root goes.
   */
  @NonNull
  public static FragmentPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * The inflater is always told not to attach, so the value it returns is the layout root that
   * bind expects rather than the parent.
   */
  @NonNull
  public static FragmentPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCompleteBinding bind(@NonNull View rootView) {
    // Each ID is looked up under rootView and its children. On the first null the method throws
    // NullPointerException carrying the ID's resource name from getResourceName, and no binding is
    // built, so a layout missing any of these views is never half bound.
    TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
    if (tvShopName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_shop_name));
    }
    ImageView ivIconShop = rootView.findViewById(R.id.iv_icon_shop);
    if (ivIconShop == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon_shop));
    }
    TextView tvPaymentDescription = rootView.findViewById(R.id.tv_payment_description);
    if (tvPaymentDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_payment_description));
    }
    TextView tvTimePayment = rootView.findViewById(R.id.tv_time_payment);
    if (tvTimePayment == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time_payment));
    }
    TextView tvAmount = rootView.findViewById(R.id.tv_amount);
    if (tvAmount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_amount));
    }
    TextView tvAmountEligible = rootView.findViewById(R.id.tv_amount_eligible);
    if (tvAmountEligible == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_amount_eligible));
    }
    TextView tvGrantPoint = rootView.findViewById(R.id.tv_grant_point);
    if (tvGrantPoint == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_grant_point));
    }
    TextView tvPointBalance = rootView.findViewById(R.id.tv_point_balance);
    if (tvPointBalance == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_point_balance));
    }
    // The assignment types the result of findViewById as ShapeableImageView; if the view with this
    // ID is some other class, the cast fails here with ClassCastException rather than the null
    // check's exception.
    ShapeableImageView ivFirstBanner = rootView.findViewById(R.id.iv_first_banner);
    if (ivFirstBanner == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_first_banner));
    }
    // Each banner is bound together with its companion view, and both IDs are required, so
    // removing either from the layout makes bind throw.
    View ivFirstBannerClickBackgroundButton = rootView.findViewById(R.id.iv_first_banner_click_background_button);
    if (ivFirstBannerClickBackgroundButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_first_banner_click_background_button));
    }
    ShapeableImageView ivSecondBanner = rootView.findViewById(R.id.iv_second_banner);
    if (ivSecondBanner == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_second_banner));
    }
    View ivSecondBannerClickBackgroundButton = rootView.findViewById(R.id.iv_second_banner_click_background_button);
    if (ivSecondBannerClickBackgroundButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_second_banner_click_background_button));
    }
    return new FragmentPaymentCompleteBinding(rootView, tvShopName, ivIconShop, tvPaymentDescription, tvTimePayment, tvAmount, tvAmountEligible, tvGrantPoint, tvPointBalance, ivFirstBanner, ivFirstBannerClickBackgroundButton, ivSecondBanner, ivSecondBannerClickBackgroundButton);
  }
}
