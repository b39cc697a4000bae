/*
 * Looks up the five views of the item_charge_change_method layout once and keeps them in final
 * fields, so callers reach them without repeated findViewById calls. inflate builds the view tree
 * from the layout and hands its root to bind. bind can also be called on a root inflated
 * elsewhere. Either path ends in the private constructor, so every instance holds non-null views.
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

/**
 * Binding for item_charge_change_method: its root and the views ChargeChangeMethodViewHolder binds.
 */
public final class ItemChargeChangeMethodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMajicaCard;

  @NonNull
  public final ImageView ivMajicaCard;

  @NonNull
  public final ImageView ivCheckMajicaCard;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so an instance only comes from bind after every view has been found.
   */
  private ItemChargeChangeMethodBinding(@NonNull View root, @NonNull LinearLayout llMajicaCard, @NonNull ImageView ivMajicaCard, @NonNull ImageView ivCheckMajicaCard, @NonNull TextView tvTitle, @NonNull TextView tvDescription) {
    super(root);
    this.llMajicaCard = llMajicaCard;
    this.ivMajicaCard = ivMajicaCard;
    this.ivCheckMajicaCard = ivCheckMajicaCard;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ItemChargeChangeMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout parameters from
    // it without adding the root; adding is left to the step below.
    View root = inflater.inflate(R.layout.item_charge_change_method, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeChangeMethodBinding bind(@NonNull View rootView) {
    // Views are looked up in field order. The first missing one stops the call with a
    // NullPointerException naming its resource, so a layout that drops or renames an id fails here
    // rather than later in a caller.
    LinearLayout llMajicaCard = rootView.findViewById(R.id.ll_majica_card);
    if (llMajicaCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_majica_card));
    }
    ImageView ivMajicaCard = rootView.findViewById(R.id.iv_majica_card);
    if (ivMajicaCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_majica_card));
    }
    ImageView ivCheckMajicaCard = rootView.findViewById(R.id.iv_check_majica_card);
    if (ivCheckMajicaCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_check_majica_card));
    }
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    }
    TextView tvDescription = rootView.findViewById(R.id.tv_description);
    if (tvDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_description));
    }
    return new ItemChargeChangeMethodBinding(rootView, llMajicaCard, ivMajicaCard, ivCheckMajicaCard, tvTitle, tvDescription);
  }
}
