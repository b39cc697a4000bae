/*
 * Paging supplies the items: peek reads a row's item to pick its view type without asking Paging
 * to load more pages, while getItem in binding does ask. Three view types map to three layouts. A
 * placeholder row, which has no item yet, falls to the separator type and gets no text.
 */
package com.torronor.majica.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import me.prilarel.domain.pojo.Message

/**
 * The rows of the older MainActivity's new-message notice: each message's title; a tap hands the
 * message to the click callback. Written from its caller (showNoticeMessages).
 */
class PopupMessageAdapter : ListAdapter<Message, PopupMessageAdapter.ViewHolder>(DIFF) {

    private var onMessageClick: ((Message) -> Unit)? = null

    fun setOnMessageClick(listener: (Message) -> Unit) {
        onMessageClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = getItem(position)
        holder.title.text = message.title.orEmpty()
        holder.itemView.setOnClickListener { onMessageClick?.invoke(message) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)!!
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message) = oldItem.messageId == newItem.messageId
            override fun areContentsTheSame(oldItem: Message, newItem: Message) = oldItem == newItem
        }
    }
}
