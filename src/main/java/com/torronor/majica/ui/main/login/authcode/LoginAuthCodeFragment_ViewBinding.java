/*
 * Attaches the auth-code screen's text views, code input and authentication button to
 * LoginAuthCodeFragment, extending the parent API-fragment binding. Lookups by ID happen in the
 * constructor after the parent's; unbind clears them and then calls the parent.
 */
package com.torronor.majica.ui.main.login.authcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.google.android.material.button.MaterialButton;

public final class LoginAuthCodeFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    private LoginAuthCodeFragment fragment;

    @UiThread
    public LoginAuthCodeFragment_ViewBinding(LoginAuthCodeFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;
        // If an ID is missing from the fragment's view, or holds a view of another class, the
        // lookup throws IllegalStateException naming the field, so a layout lacking one of these
        // views fails here at bind time.
        fragment.vDescription = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'vDescription'", TextView.class);
        fragment.vAuthCode = Utils.findRequiredViewAsType(view, R.id.input_auth_code, "field 'vAuthCode'", InputView.class);
        fragment.vTitleNote = Utils.findRequiredViewAsType(view, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
        fragment.vContentNote = Utils.findRequiredViewAsType(view, R.id.tv_content_note, "field 'vContentNote'", TextView.class);
        fragment.btAuthentication = Utils.findRequiredViewAsType(view, R.id.bt_authentication, "field 'btAuthentication'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        LoginAuthCodeFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.vDescription = null;
        fragment.vAuthCode = null;
        fragment.vTitleNote = null;
        fragment.vContentNote = null;
        fragment.btAuthentication = null;
        // The parent's unbind comes last, so on a repeated call this class's own null check throws
        // before the parent runs.
        super.unbind();
    }
}
