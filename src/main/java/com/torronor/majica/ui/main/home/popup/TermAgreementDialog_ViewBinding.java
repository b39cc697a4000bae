/*
 * Binds the term-agreement dialog's title, web description, link text, accept checkbox, accept
 * button and loading view, and releases all six on unbind. The dialog binding implements Unbinder
 * itself, so there is no superclass binding. The stored target doubles as a guard, since unbind
 * nulls it first and a second call then throws.
 */
package com.torronor.majica.ui.main.home.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.view.text.LinkTextView;
import com.torronor.majica.ui.view.web.DisplayTextWebView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class TermAgreementDialog_ViewBinding implements Unbinder {
    private TermAgreementDialog target;

    @UiThread
    public TermAgreementDialog_ViewBinding(TermAgreementDialog target, View view) {
        this.target = target;

        target.vTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'vTitle'", TextView.class);
        // The alert-message id is bound as a DisplayTextWebView, not a text view; a layout with
        // another type at this id throws.
        target.vWebDesc = Utils.findRequiredViewAsType(view, R.id.tv_alert_message, "field 'vWebDesc'", DisplayTextWebView.class);
        target.vTextLink = Utils.findRequiredViewAsType(view, R.id.tv_link, "field 'vTextLink'", LinkTextView.class);
        target.vCheckBox = Utils.findRequiredViewAsType(view, R.id.cb_accept, "field 'vCheckBox'", MaterialCheckBox.class);
        target.vButtonAccept = Utils.findRequiredViewAsType(view, R.id.bt_accept, "field 'vButtonAccept'", MaterialButton.class);
        // Uses the untyped lookup, so vLoading only has to exist: any View type is accepted, and
        // only a missing id throws.
        target.vLoading = Utils.findRequiredView(view, R.id.fl_loading, "field 'vLoading'");
    }

    @Override
    public void unbind() {
        TermAgreementDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTitle = null;
        target.vWebDesc = null;
        target.vTextLink = null;
        target.vCheckBox = null;
        target.vButtonAccept = null;
        target.vLoading = null;
    }
}
