/*
 * Binds six widgets of SettingEmailFragment's layout (two InputViews, three TextViews and a
 * MaterialButton) after the base binding sets its own fields, and releases them in unbind before
 * calling the parent. Each lookup throws IllegalStateException if its id is absent or holds a
 * widget of another class.
 */
package com.torronor.majica.ui.main.home.menu.member.email;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public final class SettingEmailFragment_ViewBinding extends BaseApiFragment_ViewBinding
{
    private SettingEmailFragment boundFragment;

    @UiThread
    public SettingEmailFragment_ViewBinding(SettingEmailFragment boundFragment, View view)
    {
        super(boundFragment, view);
        this.boundFragment = boundFragment;

        // Ids are searched only inside view, so names such as tv_title_note or bt_send can also
        // appear in other fragments' layouts without conflict.
        boundFragment.vNoteTextView = Utils.findRequiredViewAsType(view, R.id.tv_title_note, "field 'vNoteTextView'", TextView.class);
        boundFragment.vDescNoteTextView = Utils.findRequiredViewAsType(view, R.id.tv_content_note, "field 'vDescNoteTextView'", TextView.class);
        boundFragment.vInputEmail = Utils.findRequiredViewAsType(view, R.id.input_email, "field 'vInputEmail'", InputView.class);
        boundFragment.vInputEmailOld = Utils.findRequiredViewAsType(view, R.id.input_email_old, "field 'vInputEmailOld'", InputView.class);
        boundFragment.vDescTextView = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'vDescTextView'", TextView.class);
        boundFragment.btSend = Utils.findRequiredViewAsType(view, R.id.bt_send, "field 'btSend'", MaterialButton.class);
    }

    @Override
    public void unbind()
    {
        SettingEmailFragment boundFragment = this.boundFragment;
        // Guards against a repeated unbind, which would otherwise clear an already released
        // fragment.
        if(boundFragment == null)
        {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping this reference first is what makes the guard above reject a later call.
        this.boundFragment = null;
        boundFragment.vNoteTextView = null;
        boundFragment.vDescNoteTextView = null;
        boundFragment.vInputEmail = null;
        boundFragment.vInputEmailOld = null;
        boundFragment.vDescTextView = null;
        boundFragment.btSend = null;
        super.unbind();
    }
}
