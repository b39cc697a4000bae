/*
 * Binds the direct-mail setting fragment's switch, layout and save button from its view and
 * releases them on unbind. The superclass binding is handled first on the way in and last on the
 * way out.
 */
package com.torronor.majica.ui.main.home.menu.setting.directmail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.CustomSwitchView;
import com.google.android.material.button.MaterialButton;

public final class SettingDirectMailFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    private SettingDirectMailFragment target;

    @UiThread
    public SettingDirectMailFragment_ViewBinding(SettingDirectMailFragment target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup throws if the id is missing or the found view is not the requested class;
        // the quoted field name appears in that error message.
        target.vChbMenuSettingDirectMail = Utils.findRequiredViewAsType(view, R.id.sw_receive_direct_mail, "field 'vChbMenuSettingDirectMail'", CustomSwitchView.class);
        target.vLayoutSettingDirectMail = Utils.findRequiredViewAsType(view, R.id.ll_direct_mail, "field 'vLayoutSettingDirectMail'", LinearLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'btnSave'", MaterialButton.class);

    }

    @Override
    public void unbind() {
        SettingDirectMailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call fails with the exception above
        // instead of running twice.
        this.target = null;
        target.vChbMenuSettingDirectMail = null;
        target.vLayoutSettingDirectMail = null;
        target.btnSave = null;
        super.unbind();
    }
}
