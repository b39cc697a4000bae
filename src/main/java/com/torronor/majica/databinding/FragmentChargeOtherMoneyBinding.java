/*
 * Holds the toolbar and list of one layout as non-null fields; inflate creates the view tree, and
 * bind resolves both ids, throwing NullPointerException for the first one missing before the
 * private constructor stores them.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;
import com.torronor.majica.ui.view.BaseToolbar;

/**
 * Binding for fragment_charge_other_money: its root and the views ChargeOtherMoneyFragment binds.
 */
public final class FragmentChargeOtherMoneyBinding extends ViewDataBinding {
  /**
   * Typed as the app's BaseToolbar, so the view under toolbar must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final BaseToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentChargeOtherMoneyBinding(@NonNull View root, @NonNull BaseToolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    super(root);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates with attachToRoot false so bind receives the layout root; the root is added to parent
   * afterwards only when asked, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentChargeOtherMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charge_other_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeOtherMoneyBinding bind(@NonNull View rootView) {
    BaseToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    }
    // Reached only when both lookups succeeded.
    return new FragmentChargeOtherMoneyBinding(rootView, toolbar, recyclerView);
  }
}
