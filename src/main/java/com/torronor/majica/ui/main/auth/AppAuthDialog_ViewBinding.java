/*
 * Connects an AppAuthDialog to the views of its inflated layout and later releases them. The
 * constructor looks up each required view under the given source view by resource id and writes it
 * straight into the dialog's fields. unbind nulls those same fields so the dialog stops holding
 * the view tree. Each instance supports one bind and one unbind.
 */
package com.torronor.majica.ui.main.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class AppAuthDialog_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the dialog; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private AppAuthDialog target;

    @UiThread
    public AppAuthDialog_ViewBinding(AppAuthDialog target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the quoted field, if the id is missing from
        // source or the view is not of the given class. A layout change that drops or retypes one
        // of these views therefore fails here, not later as a null field.
        target.imgServiceLogo = Utils.findRequiredViewAsType(source, R.id.img_service_logo, "field 'imgServiceLogo'", ImageView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.tvServiceDevelopName = Utils.findRequiredViewAsType(source, R.id.tv_service_develop_name, "field 'tvServiceDevelopName'", TextView.class);
        target.tvPopupTitle = Utils.findRequiredViewAsType(source, R.id.tv_popup_title, "field 'tvPopupTitle'", TextView.class);
        target.tvPopupCooperationTitle = Utils.findRequiredViewAsType(source, R.id.tv_popup_cooperation_title, "field 'tvPopupCooperationTitle'", TextView.class);
        target.tvPopupDescription = Utils.findRequiredViewAsType(source, R.id.tv_popup_description, "field 'tvPopupDescription'", TextView.class);
        target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
        target.tvNoteDescription = Utils.findRequiredViewAsType(source, R.id.tv_note_description, "field 'tvNoteDescription'", TextView.class);
        target.btPositive = Utils.findRequiredViewAsType(source, R.id.bt_positive, "field 'btPositive'", Button.class);
        target.btNegative = Utils.findRequiredViewAsType(source, R.id.bt_negative, "field 'btNegative'", Button.class);
        // Bound as a plain View with no type check, so fl_loading can be any view class.
        target.vLoading = Utils.findRequiredView(source, R.id.fl_loading, "field 'vLoading'");
    }

    @Override
    public void unbind() {
        AppAuthDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgServiceLogo = null;
        target.tvServiceName = null;
        target.tvServiceDevelopName = null;
        target.tvPopupTitle = null;
        target.tvPopupCooperationTitle = null;
        target.tvPopupDescription = null;
        target.tvNoteTitle = null;
        target.tvNoteDescription = null;
        target.btPositive = null;
        target.btNegative = null;
        target.vLoading = null;
    }
}
