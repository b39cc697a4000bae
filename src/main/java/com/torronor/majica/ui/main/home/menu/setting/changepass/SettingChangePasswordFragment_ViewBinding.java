/*
 * Looks up the password-change screen's views in an inflated layout, stores them in the fragment's
 * fields, and clears them again on unbind. The constructor first lets the superclass binding bind
 * its own views, then fills the five fields here. Unbind reverses this, clearing these fields
 * before handing off to super.unbind(). Each lookup throws if the id is absent or the view has a
 * different type, so a layout lacking any of these ids cannot be bound.
 */
package com.torronor.majica.ui.main.home.menu.setting.changepass;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.CustomSwitchView;
import com.torronor.majica.ui.view.InputView;
import com.torronor.majica.ui.view.text.LinkTextView;
import com.google.android.material.button.MaterialButton;

public final class SettingChangePasswordFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the bindings as released.
     */
    private SettingChangePasswordFragment target;

    @UiThread
    public SettingChangePasswordFragment_ViewBinding(SettingChangePasswordFragment target, View view) {
        super(target, view);
        this.target = target;

        target.vInputCurrentPasswordView = Utils.findRequiredViewAsType(view, R.id.iv_input_current_password, "field 'vInputCurrentPasswordView'", InputView.class);
        target.vInputNewPasswordView = Utils.findRequiredViewAsType(view, R.id.iv_input_new_password, "field 'vInputNewPasswordView'", InputView.class);
        target.vSwitchView = Utils.findRequiredViewAsType(view, R.id.iv_show_hide_password, "field 'vSwitchView'", CustomSwitchView.class);


        target.btDecide = Utils.findRequiredViewAsType(view, R.id.bt_decide, "field 'btDecide'", MaterialButton.class);
        target.tvUnderLink = Utils.findRequiredViewAsType(view, R.id.tv_under_link, "field 'tvUnderLink'", LinkTextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the fragment's views are cleared; a
        // second unbind then sees null and throws.
        SettingChangePasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vInputCurrentPasswordView = null;
        target.vInputNewPasswordView = null;
        target.vSwitchView = null;

        target.btDecide = null;
        target.tvUnderLink = null;
        super.unbind();
    }
}
