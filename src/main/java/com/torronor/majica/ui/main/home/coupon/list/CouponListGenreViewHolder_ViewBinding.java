/*
 * Binds the genre title text of one CouponListGenreViewHolder row and clears it on unbind. Unlike
 * the fragment bindings, it implements Unbinder directly, so there is no superclass step in either
 * direction.
 */
package com.torronor.majica.ui.main.home.coupon.list;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

public final class CouponListGenreViewHolder_ViewBinding implements Unbinder {
    private CouponListGenreViewHolder viewHolder;

    @UiThread
    public CouponListGenreViewHolder_ViewBinding(CouponListGenreViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;

        viewHolder.vTitleTextView = Utils.findRequiredViewAsType(view, R.id.tv_genre_title, "field 'vTitleTextView'",
                MaterialTextView.class);
    }

    @Override
    public void unbind() {
        CouponListGenreViewHolder viewHolder = this.viewHolder;
        // A null holder means unbind already ran; calling it again throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;

        viewHolder.vTitleTextView = null;
    }
}
