/*
 * Binds the birthday date picker and next button of the birth-date login step onto
 * LoginAuthBirthFragment, on top of whatever the parent API-fragment binding sets up. The parent
 * constructor runs first, then this class's lookups; unbind reverses that order, clearing this
 * class's two fields before handing over to the parent's unbind.
 */
package com.torronor.majica.ui.main.login.authbirth;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.PickDateView;

public final class LoginAuthBirthFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    private LoginAuthBirthFragment fragment;

    @UiThread
    public LoginAuthBirthFragment_ViewBinding(LoginAuthBirthFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;
        fragment.vBirthday = Utils.findRequiredViewAsType(view, R.id.view_birthday, "field 'vBirthday'", PickDateView.class);
        fragment.vNext = Utils.findRequiredViewAsType(view, R.id.btn_next, "field 'vNext'", Button.class);
    }

    @Override
    public void unbind() {
        LoginAuthBirthFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.vBirthday = null;
        fragment.vNext = null;
        super.unbind();
    }
}
