/*
 * Connects the authentication-method settings fragment to its views: a link text and a description
 * for the touch-ID setting, a recycler view for the methods, and a decide button. Construction
 * delegates to the superclass binding before assigning these four fields. Unbind nulls them and
 * then calls super.unbind(), so the base-class views stay bound until the subclass fields are
 * gone.
 */
package com.torronor.majica.ui.main.home.menu.setting.methodauth;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.text.LinkTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SettingMethodAuthFragment_ViewBinding extends BaseApiFragment_ViewBinding {
    private SettingMethodAuthFragment target;

    @UiThread
    public SettingMethodAuthFragment_ViewBinding(SettingMethodAuthFragment target, View view) {
        super(target, view);
        this.target = target;

        // These are required lookups: an absent id or a view of another type throws at
        // construction rather than leaving the field null.
        target.tvLinkSettingTouchId = Utils.findRequiredViewAsType(view, R.id.tv_setting_touch_id_link, "field 'tvLinkSettingTouchId'", LinkTextView.class);
        target.tvDescSettingTouchId = Utils.findRequiredViewAsType(view, R.id.tv_desc_setting_touch_id, "field 'tvDescSettingTouchId'", MaterialTextView.class);
        target.rvMethodAuth = Utils.findRequiredViewAsType(view, R.id.rv_method_auth, "field 'rvMethodAuth'", RecyclerView.class);
        target.btDecide = Utils.findRequiredViewAsType(view, R.id.bt_decide, "field 'btDecide'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        SettingMethodAuthFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvLinkSettingTouchId = null;
        target.tvDescSettingTouchId = null;
        target.rvMethodAuth = null;
        target.btDecide = null;
        // Runs after this class's fields are cleared, mirroring the constructor's order.
        super.unbind();
    }
}
