/*
 * Binds six widgets of SettingPhoneFragment's layout to its fields after the base binding runs,
 * and nulls them in unbind before the parent's unbind. It follows the same order and the same
 * one-time unbind rule as the other fragment bindings, with a MaterialTextView in place of one
 * plain TextView.
 */
package com.torronor.majica.ui.main.home.menu.member.phone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import butterknife.internal.Utils;

public final class SettingPhoneFragment_ViewBinding extends BaseApiFragment_ViewBinding
{
    private SettingPhoneFragment boundFragment;

    @UiThread
    public SettingPhoneFragment_ViewBinding(SettingPhoneFragment boundFragment, View view)
    {
        super(boundFragment, view);
        this.boundFragment = boundFragment;

        boundFragment.vInputPhoneView = Utils.findRequiredViewAsType(view, R.id.input_phone, "field 'vInputPhoneView'", InputView.class);
        // Although the id uses a tv prefix, the field is checked as InputView, so the layout must
        // hold an InputView or a subclass under tv_current_phone or construction throws.
        boundFragment.vCurrentPhoneView = Utils.findRequiredViewAsType(view, R.id.tv_current_phone, "field 'vCurrentPhoneView'",
                InputView.class);
        boundFragment.vNoteTextView = Utils.findRequiredViewAsType(view, R.id.tv_title_note, "field 'vNoteTextView'", TextView.class);
        boundFragment.vDescNoteTextView = Utils.findRequiredViewAsType(view, R.id.tv_content_note, "field 'vDescNoteTextView'", TextView.class);
        // Typed MaterialTextView, so a widget that is only a TextView under tv_desc would fail the
        // class check.
        boundFragment.vDescriptionTv = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'vDescriptionTv'", MaterialTextView.class);
        boundFragment.btSend = Utils.findRequiredViewAsType(view, R.id.bt_send, "field 'btSend'", MaterialButton.class);
    }

    @Override
    public void unbind()
    {
        SettingPhoneFragment boundFragment = this.boundFragment;
        if(boundFragment == null)
        {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing this first means a second unbind stops at the null check.
        this.boundFragment = null;
        boundFragment.vInputPhoneView = null;
        boundFragment.vCurrentPhoneView = null;
        boundFragment.vNoteTextView = null;
        boundFragment.vDescNoteTextView = null;
        boundFragment.vDescriptionTv = null;
        boundFragment.btSend = null;
        super.unbind();
    }
}
