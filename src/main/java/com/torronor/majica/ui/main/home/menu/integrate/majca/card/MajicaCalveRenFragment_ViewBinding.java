/*
 * Connects a card entry screen's inputs, images, texts and confirm button to views in its layout.
 * The constructor lets the base API fragment binding bind first, then resolves nine views by id
 * from source. unbind clears the same nine fields before handing off to the base unbind.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class MajicaCalveRenFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private MajicaCalveRenFragment target;

  @UiThread
  public MajicaCalveRenFragment_ViewBinding(MajicaCalveRenFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vButtonConfirm = Utils.findRequiredViewAsType(source, R.id.bt_card_confirm, "field 'vButtonConfirm'", Button.class);
    // vNote is bound as a MaterialTextView, so the view at tv_note must be that type or a
    // subclass, not a plain TextView.
    target.vNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'vNote'", MaterialTextView.class);
    target.vImageCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'vImageCard'", ImageView.class);
    // The number and PIN inputs and their RelativeLayout containers are four distinct lookups, and
    // each id must exist in source.
    target.vCardEditText = Utils.findRequiredViewAsType(source, R.id.et_number_card, "field 'vCardEditText'", EditText.class);
    target.vPinEditText = Utils.findRequiredViewAsType(source, R.id.et_pin_number, "field 'vPinEditText'", EditText.class);
    target.vTextDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vTextDescription'", TextView.class);
    target.vLayoutPinNumber = Utils.findRequiredViewAsType(source, R.id.rl_pin_number, "field 'vLayoutPinNumber'", RelativeLayout.class);
    target.vLayoutNumberCard = Utils.findRequiredViewAsType(source, R.id.rl_number_card, "field 'vLayoutNumberCard'", RelativeLayout.class);
    target.vImageBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'vImageBarcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    MajicaCalveRenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a second call fails at the check
    // above rather than touching the fragment again.
    this.target = null;

    target.vButtonConfirm = null;
    target.vNote = null;
    target.vImageCard = null;
    target.vCardEditText = null;
    target.vPinEditText = null;
    target.vTextDescription = null;
    target.vLayoutPinNumber = null;
    target.vLayoutNumberCard = null;
    target.vImageBarcode = null;

    // The base binding is released after this class's fields, reversing the constructor order.
    super.unbind();
  }
}
