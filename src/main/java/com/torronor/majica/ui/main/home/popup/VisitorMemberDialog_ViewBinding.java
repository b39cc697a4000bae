/*
 * Binds the visitor-member dialog's title, close image, description, auto-swiping pager, page
 * indicator and register button, then clears them on unbind. With no superclass binding, the
 * constructor only assigns these six fields. Unbind only nulls them, after checking that the
 * stored target has not already been released.
 */
package com.torronor.majica.ui.main.home.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.view.AutoSwipeViewPager;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

public final class VisitorMemberDialog_ViewBinding implements Unbinder {
    private VisitorMemberDialog target;

    @UiThread
    public VisitorMemberDialog_ViewBinding(VisitorMemberDialog target, View view) {
        this.target = target;

        target.vTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'vTitle'", TextView.class);
        target.vImageClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'vImageClose'", AppCompatImageView.class);
        target.vTextDescription = Utils.findRequiredViewAsType(view, R.id.tv_visitor_description, "field 'vTextDescription'", TextView.class);
        target.vPageVisitor = Utils.findRequiredViewAsType(view, R.id.vp_visitor, "field 'vPageVisitor'", AutoSwipeViewPager.class);
        // The indicator is bound as the imported PageIndicatorView type; like the other lookups,
        // it throws if the id is absent or holds another class.
        target.vIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'vIndicator'", PageIndicatorView.class);
        target.vButtonRegister = Utils.findRequiredViewAsType(view, R.id.bt_goto_register, "field 'vButtonRegister'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        VisitorMemberDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind throws at the check above.
        this.target = null;

        target.vTitle = null;
        target.vImageClose = null;
        target.vTextDescription = null;
        target.vPageVisitor = null;
        target.vIndicator = null;
        target.vButtonRegister = null;
    }
}
