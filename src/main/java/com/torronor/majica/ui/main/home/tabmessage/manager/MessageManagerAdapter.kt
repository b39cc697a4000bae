/*
 * Binds each MessageInfo to an item_message_manager row, showing its formatted received time, its
 * title and a check icon chosen by isSelected. The holder's fields start as null and are filled by
 * MessageManagerAdapter$MessageManagerViewHolder_ViewBinding.
 */
package com.torronor.majica.ui.main.home.tabmessage.manager

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import com.torronor.majica.R
import app.util2.formatDateTime
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import me.prilarel.domain.pojo.MessageInfo

class MessageManagerAdapter : BaseAdapter<MessageInfo, MessageManagerAdapter.MessageManagerViewHolder>() {

    override fun getItemLayoutResId(position: Int): Int = R.layout.item_message_manager
    override fun createViewHolder(view: View, viewType: Int): MessageManagerViewHolder {
        return MessageManagerViewHolder(view)
    }

    /**
     * The fields are asserted with !!, so binding throws if the holder's views were not bound; the
     * icon reflects isSelected only as of the last setItems.
     */
    override fun onBindViewHolder(holder: MessageManagerViewHolder, position: Int) {
        holder.tvDateTime!!.text = formatDateTime(items[position].receivedDateTime)
        holder.tvTitleMsg!!.text = items[position].title
        holder.ivSelectItem!!.setImageResource(
            if (items[position].isSelected) R.drawable.ic_check_circle_on
            else R.drawable.ic_check_circle_off
        )
    }

    inner class MessageManagerViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_date_time)
        @JvmField
        var tvDateTime: TextView? = null

        @BindView(R.id.tv_title_msg)
        @JvmField
        var tvTitleMsg: TextView? = null

        @BindView(R.id.iv_select_icon)
        @JvmField
        var ivSelectItem: AppCompatImageView? = null
    }
}
