/*
 * Wires the content text views and load-more button of a message list's bottom row into a
 * BottomContentViewHolder, and later detaches them. The constructor finds each view by ID inside
 * the given item view and stores it on the holder; unbind drops the holder reference and nulls
 * every field it set, so a second unbind fails fast.
 */
package com.torronor.majica.ui.main.home.tabmessage.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

public final class BottomContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null here is how unbind detects a
   * repeated call.
   */
  private BottomContentViewHolder viewHolder;

  @UiThread
  public BottomContentViewHolder_ViewBinding(BottomContentViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    viewHolder.vContentTextView = Utils.findRequiredViewAsType(view, R.id.tv_bottom_content, "field 'vContentTextView'", TextView.class);
    viewHolder.vLoadMoreButton = Utils.findRequiredViewAsType(view, R.id.bt_bottom_load_more, "field 'vLoadMoreButton'", MaterialButton.class);
    viewHolder.vContentTextViewAlnovan = Utils.findRequiredViewAsType(view, R.id.tv_bottom_content_alnovan, "field 'vContentTextViewAlnovan'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomContentViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.vContentTextView = null;
    viewHolder.vLoadMoreButton = null;
    viewHolder.vContentTextViewAlnovan = null;
  }
}
