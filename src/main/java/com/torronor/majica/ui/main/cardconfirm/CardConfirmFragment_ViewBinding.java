/*
 * Attaches the card-confirmation views of a CardConfirmFragment after the API-fragment base
 * binding has attached its own. These are the images, the number and PIN inputs with their
 * containers, and the note and confirm controls. unbind undoes the layers in reverse: this class's
 * fields first, then the base unbind.
 */
package com.torronor.majica.ui.main.cardconfirm;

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

public final class CardConfirmFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    private CardConfirmFragment target;

    @UiThread
    public CardConfirmFragment_ViewBinding(CardConfirmFragment target, View source) {
        // Calling super first means a failure in the base binding stops construction before any
        // field of this class is assigned.
        super(target, source);

        this.target = target;

        target.vButtonConfirm = Utils.findRequiredViewAsType(source, R.id.bt_card_confirm, "field 'vButtonConfirm'", Button.class);
        target.vNoteHeader = Utils.findRequiredViewAsType(source, R.id.tv_note_header, "field 'vNoteHeader'", TextView.class);
        target.vNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'vNoteContent'", TextView.class);
        target.vImageCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'vImageCard'", ImageView.class);
        // The number and PIN inputs and their enclosing RelativeLayouts are bound separately, so
        // the fragment holds both each input and its container.
        target.vEditNumberCard = Utils.findRequiredViewAsType(source, R.id.et_number_card, "field 'vEditNumberCard'", EditText.class);
        target.vEditPinNumber = Utils.findRequiredViewAsType(source, R.id.et_pin_number, "field 'vEditPinNumber'", EditText.class);
        target.vTextDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vTextDescription'", TextView.class);
        target.vLayoutPinNumber = Utils.findRequiredViewAsType(source, R.id.rl_pin_number, "field 'vLayoutPinNumber'", RelativeLayout.class);
        target.vLayoutNumberCard = Utils.findRequiredViewAsType(source, R.id.rl_number_card, "field 'vLayoutNumberCard'", RelativeLayout.class);
        target.vImageBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'vImageBarcode'", ImageView.class);
    }

    @Override
    public void unbind() {
        CardConfirmFragment target = this.target;
        // this.target is cleared before the fields, so any later call to unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vButtonConfirm = null;
        target.vNoteHeader = null;
        target.vNoteContent = null;
        target.vImageCard = null;
        target.vEditNumberCard = null;
        target.vEditPinNumber = null;
        target.vTextDescription = null;
        target.vLayoutPinNumber = null;
        target.vLayoutNumberCard = null;
        target.vImageBarcode = null;

        // Called last, so the base binding is released only after this class has dropped its own
        // views.
        super.unbind();
    }
}
