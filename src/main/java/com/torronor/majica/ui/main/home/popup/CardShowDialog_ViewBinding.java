/*
 * Binds the card-show dialog's light-on layout, card image, close image, time text and card
 * container from its view, and clears them on unbind. As its own Unbinder it chains to no
 * superclass. The target reference is the only state, and its being null after unbind is what
 * makes a second call throw.
 */
package com.torronor.majica.ui.main.home.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

public final class CardShowDialog_ViewBinding implements Unbinder {
    private CardShowDialog target;

    @UiThread
    public CardShowDialog_ViewBinding(CardShowDialog target, View view) {
        this.target = target;

        target.vLayoutLightOn = Utils.findRequiredViewAsType(view, R.id.ll_light_on, "field 'vLayoutLightOn'", LinearLayout.class);
        target.vImageCard = Utils.findRequiredViewAsType(view, R.id.iv_card, "field 'vImageCard'", ImageView.class);
        target.vImageClose = Utils.findRequiredViewAsType(view, R.id.iv_close_button, "field 'vImageClose'", ImageView.class);
        target.vTextTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'vTextTime'", MaterialTextView.class);
        // The container is looked up as a ConstraintLayout; a layout using another type for this
        // id throws here.
        target.vLayoutCardContainer = Utils.findRequiredViewAsType(view, R.id.rl_card_container, "field 'vLayoutCardContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CardShowDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the dialog's references to its views once unbind is called.
        target.vLayoutLightOn = null;
        target.vImageCard = null;
        target.vImageClose = null;
        target.vTextTime = null;
        target.vLayoutCardContainer = null;
    }
}
