/*
 * Binds the message manager view holder's three views by id in its constructor and clears them in
 * unbind. The target reference is dropped on the first unbind, so a second unbind throws
 * IllegalStateException instead of clearing again.
 */
package com.torronor.majica.ui.main.home.tabmessage.manager

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.torronor.majica.R

class `MessageManagerAdapter$MessageManagerViewHolder_ViewBinding` @UiThread constructor(
    target: MessageManagerAdapter.MessageManagerViewHolder,
    view: View
) : Unbinder {
    private var target: MessageManagerAdapter.MessageManagerViewHolder? = target

    init {
        // findRequiredViewAsType throws if the id is absent from the view or has another type, so
        // the layout must contain all three views.
        target.ivSelectItem =
            Utils.findRequiredViewAsType(view, R.id.iv_select_icon, "field 'ivSelectItem'", AppCompatImageView::class.java)
        target.tvDateTime = Utils.findRequiredViewAsType(view, R.id.tv_date_time, "field 'tvDateTime'", TextView::class.java)
        target.tvTitleMsg = Utils.findRequiredViewAsType(view, R.id.tv_title_msg, "field 'tvTitleMsg'", TextView::class.java)
    }

    /**
     * The holder's fields return to null, so any later bind through the adapter's !! accesses
     * would throw.
     */
    override fun unbind() {
        val target: MessageManagerAdapter.MessageManagerViewHolder =
            target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.ivSelectItem = null
        target.tvDateTime = null
        target.tvTitleMsg = null
    }
}
