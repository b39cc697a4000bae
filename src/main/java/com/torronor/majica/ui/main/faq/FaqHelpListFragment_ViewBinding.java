/*
 * Binds the usage and list text views of a FaqHelpListFragment after the base fragment binding.
 * unbind clears both before the base unbind, so each instance supports one bind and one unbind.
 */
package com.torronor.majica.ui.main.faq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseFragment_ViewBinding;

public final class FaqHelpListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FaqHelpListFragment target;

    @UiThread
    public FaqHelpListFragment_ViewBinding(FaqHelpListFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both ids must exist in the inflated layout as TextViews; otherwise construction throws
        // with the field named in the message.
        target.vTextUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'vTextUsage'", TextView.class);
        target.vTextList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'vTextList'", TextView.class);
    }

    @Override
    public void unbind() {
        FaqHelpListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTextUsage = null;
        target.vTextList = null;

        super.unbind();
    }
}
