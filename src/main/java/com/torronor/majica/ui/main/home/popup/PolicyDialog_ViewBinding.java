/*
 * Binds the policy dialog's toolbar and loading web view from its view and nulls both on unbind,
 * throwing if unbind is called a second time.
 */
package com.torronor.majica.ui.main.home.popup;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.view.BaseToolbar;
import com.torronor.majica.ui.view.web.LoadingWebView;

public final class PolicyDialog_ViewBinding implements Unbinder {
    private PolicyDialog target;

    @UiThread
    public PolicyDialog_ViewBinding(PolicyDialog target, View view) {
        this.target = target;

        target.vToolbar = Utils.findRequiredViewAsType(view, R.id.base_toolbar, "field 'vToolbar'", BaseToolbar.class);
        // Like the toolbar, this id must be present and hold a LoadingWebView, or construction
        // throws.
        target.vWebContent = Utils.findRequiredViewAsType(view, R.id.wv_policy, "field 'vWebContent'", LoadingWebView.class);
    }

    @Override
    public void unbind() {
        PolicyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vToolbar = null;
        target.vWebContent = null;
    }
}
