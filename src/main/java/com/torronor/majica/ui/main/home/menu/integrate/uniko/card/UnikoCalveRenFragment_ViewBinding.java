/*
 * Wires seven views of UnikoCalveRenFragment to the fields the fragment reads: the card number and
 * code inputs, the card image, the submit button, a description and an expandable note with its
 * expand label. The base API binding runs first in the constructor and last in unbind, so the
 * fragment's own views are cleared before the base releases its bindings. Calls must follow the
 * order construct, then at most one unbind.
 */
package com.torronor.majica.ui.main.home.menu.integrate.uniko.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.ExpandableTextView;
import com.google.android.material.textview.MaterialTextView;

public final class UnikoCalveRenFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    private UnikoCalveRenFragment target;

    @UiThread
    public UnikoCalveRenFragment_ViewBinding(UnikoCalveRenFragment target, View source) {
        super(target, source);
        this.target = target;

        // The description is looked up as MaterialTextView, so a plain TextView at this id would
        // fail the type check.
        target.vDescriptionText = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescriptionText'", MaterialTextView.class);
        target.vSubmitButton = Utils.findRequiredViewAsType(source, R.id.bt_integrate_uniko, "field 'vSubmitButton'", Button.class);
        target.vNoteDescText = Utils.findRequiredViewAsType(source, R.id.tv_note_desc, "field 'vNoteDescText'", ExpandableTextView.class);
        target.vNumberCardEditText = Utils.findRequiredViewAsType(source, R.id.et_number_card, "field 'vNumberCardEditText'", EditText.class);
        target.vCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_sub_code, "field 'vCodeEditText'", EditText.class);
        target.vCardImage = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'vCardImage'", AppCompatImageView.class);
        // Every id, including this expand label, is required: an absent view stops the whole
        // binding with an exception.
        target.vTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'vTvExpand'", TextView.class);
    }

    @Override
    public void unbind() {
        UnikoCalveRenFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vDescriptionText = null;
        target.vSubmitButton = null;
        target.vNoteDescText = null;
        target.vNumberCardEditText = null;
        target.vCodeEditText = null;
        target.vCardImage = null;
        target.vTvExpand = null;

        super.unbind();
    }
}
