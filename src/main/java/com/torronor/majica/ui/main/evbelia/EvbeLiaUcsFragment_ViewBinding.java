/*
 * Binds an EvbeLiaUcsFragment, imported from another package, to its description, note and link
 * text views on top of the API-fragment base binding. unbind releases them before the base unbind
 * runs.
 */
package com.torronor.majica.ui.main.evbelia;

import com.torronor.majica.features.home.mdcauth.EvbeLiaUcsFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.text.LinkTextView;

public final class EvbeLiaUcsFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    private EvbeLiaUcsFragment target;

    @UiThread
    public EvbeLiaUcsFragment_ViewBinding(EvbeLiaUcsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.vTextDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vTextDesc'", TextView.class);
        target.vTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
        target.vContentNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vContentNote'", TextView.class);
        // The link view must be a LinkTextView; the other three lookups accept any TextView,
        // including subclasses.
        target.vTextLink = Utils.findRequiredViewAsType(source, R.id.tv_under_link, "field 'vTextLink'", LinkTextView.class);
    }

    @Override
    public void unbind() {
        EvbeLiaUcsFragment target = this.target;
        // Guards against a repeated unbind: the first call nulls target, so a second call throws
        // before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTextDesc = null;
        target.vTitleNote = null;
        target.vContentNote = null;
        target.vTextLink = null;

        super.unbind();
    }
}
