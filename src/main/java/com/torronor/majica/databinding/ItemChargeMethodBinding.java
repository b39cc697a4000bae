/*
 * Holds the symbol image and title of one item_charge_method row, found once from the root so
 * callers can reuse them. inflate creates the row and passes it to bind, which checks each view
 * before the constructor stores it.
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
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for item_charge_method: its root and the views ChargeMethodViewHolder binds.
 */
public final class ItemChargeMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSymbol;

  @NonNull
  public final TextView tvTitle;

  private ItemChargeMethodBinding(@NonNull View root, @NonNull ImageView imgSymbol, @NonNull TextView tvTitle) {
    super(root);
    this.imgSymbol = imgSymbol;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChargeMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, since the root is added by hand below; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_charge_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeMethodBinding bind(@NonNull View rootView) {
    // A missing img_symbol or tv_title ends the call with a NullPointerException naming that id.
    // img_symbol is checked first.
    ImageView imgSymbol = rootView.findViewById(R.id.img_symbol);
    if (imgSymbol == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_symbol));
    }
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    }
    return new ItemChargeMethodBinding(rootView, imgSymbol, tvTitle);
  }
}
