/*
 * Binds a list row's amount and description text views into ChargeOtherViewHolder and clears them
 * in unbind(). Unlike the fragment binders, it implements Unbinder directly, so there is no
 * superclass to bind first or to call after clearing.
 */
package com.torronor.majica.ui.main.home.chargeothermoney;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class ChargeOtherViewHolder_ViewBinding implements Unbinder {

  private ChargeOtherViewHolder holder;

  @UiThread
  public ChargeOtherViewHolder_ViewBinding(ChargeOtherViewHolder holder, View source) {
    this.holder = holder;

    holder.vAmount = Utils.findRequiredViewAsType(source, R.id.tv_other_charge_value, "field 'vAmount'", TextView.class);
    holder.vLastAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_other_charge_desc, "field 'vLastAmountDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeOtherViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind() throws at the check above.
    this.holder = null;

    holder.vAmount = null;
    holder.vLastAmountDesc = null;
  }
}
