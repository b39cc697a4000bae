/*
 * Binds the card-disability dialog's card image, time text, retry layout and retry progress image
 * from its view, and nulls them on unbind. It implements Unbinder directly, so there is no
 * superclass binding to chain to and unbind only clears these four fields.
 */
package com.torronor.majica.ui.main.home.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.view.ProgressImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CardDisabilityDialog_ViewBinding implements Unbinder {
    private CardDisabilityDialog target;

    @UiThread
    public CardDisabilityDialog_ViewBinding(CardDisabilityDialog target, View view) {
        this.target = target;

        // A missing id or mismatched view type throws at this point, naming the field in the
        // message.
        target.vImageCard = Utils.findRequiredViewAsType(view, R.id.iv_card, "field 'vImageCard'", ImageView.class);
        target.vTextTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'vTextTime'", MaterialTextView.class);
        target.vRetry = Utils.findRequiredViewAsType(view, R.id.ll_retry, "field 'vRetry'", LinearLayout.class);
        target.vProgressImageRetry = Utils.findRequiredViewAsType(view, R.id.progress_image_retry, "field 'vProgressImageRetry'", ProgressImageView.class);
    }

    @Override
    public void unbind() {
        CardDisabilityDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a repeated unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.vImageCard = null;
        target.vTextTime = null;
        target.vRetry = null;
        target.vProgressImageRetry = null;
    }
}
