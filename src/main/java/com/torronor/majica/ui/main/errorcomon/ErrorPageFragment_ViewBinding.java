/*
 * Binds three MaterialTextView fields of an ErrorPageFragment on top of the base fragment binding
 * and clears them on unbind, with the base bound first and released last.
 */
package com.torronor.majica.ui.main.errorcomon;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ErrorPageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ErrorPageFragment target;

    @UiThread
    public ErrorPageFragment_ViewBinding(ErrorPageFragment target, View source) {
        super(target, source);

        this.target = target;

        // All three lookups require MaterialTextView, so a plain TextView at any of these ids
        // fails the type check.
        target.vDescriptionText = Utils.findRequiredViewAsType(source, R.id.tv_description_error, "field 'vDescriptionText'", MaterialTextView.class);
        target.vErrorTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vErrorTitleNote'", MaterialTextView.class);
        // vErrorDescNote is read from tv_content_note; the field and id names differ, so match by
        // id when editing the layout.
        target.vErrorDescNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vErrorDescNote'", MaterialTextView.class);
    }

    @Override
    public void unbind() {
        ErrorPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vDescriptionText = null;
        target.vErrorTitleNote = null;
        target.vErrorDescNote = null;

        super.unbind();
    }
}
