/*
 * Binds the icons, text views and text layout of a message list row onto a
 * MessageContentViewHolder, and clears those same eight fields again on unbind so the holder stops
 * referencing the row's views.
 */
package com.torronor.majica.ui.main.home.tabmessage.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class MessageContentViewHolder_ViewBinding implements Unbinder {
    private MessageContentViewHolder viewHolder;

    @UiThread
    public MessageContentViewHolder_ViewBinding(MessageContentViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        viewHolder.vNoticeImageView = Utils.findRequiredViewAsType(view, R.id.iv_msg_notice, "field 'vNoticeImageView'", ImageView.class);
        viewHolder.vPointImageView = Utils.findRequiredViewAsType(view, R.id.iv_msg_point, "field 'vPointImageView'", ImageView.class);
        viewHolder.vUnreadImageView = Utils.findRequiredViewAsType(view, R.id.iv_msg_unread, "field 'vUnreadImageView'", ImageView.class);
        viewHolder.vTimeTextView = Utils.findRequiredViewAsType(view, R.id.tv_msg_time, "field 'vTimeTextView'", TextView.class);
        viewHolder.vTitleTextView = Utils.findRequiredViewAsType(view, R.id.tv_msg_title, "field 'vTitleTextView'", TextView.class);
        viewHolder.vContentTextView = Utils.findRequiredViewAsType(view, R.id.tv_msg_content, "field 'vContentTextView'", TextView.class);
        viewHolder.vTextLayout = Utils.findRequiredViewAsType(view, R.id.ll_text, "field 'vTextLayout'", LinearLayout.class);
        viewHolder.vCategoryTextView = Utils.findRequiredViewAsType(view, R.id.tv_msg_catogory, "field 'vCategoryTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local lets the reference be cleared before the views are, so a
        // repeated call finds null and throws.
        MessageContentViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        viewHolder.vNoticeImageView = null;
        viewHolder.vPointImageView = null;
        viewHolder.vUnreadImageView = null;
        viewHolder.vTimeTextView = null;
        viewHolder.vTitleTextView = null;
        viewHolder.vContentTextView = null;
        viewHolder.vTextLayout = null;
        viewHolder.vCategoryTextView = null;
    }
}
