/*
 * Holds the messages and both pagination sources as mutable state, and every setter redraws the
 * whole list. The count is always one more than the messages, so the last position is the bottom
 * row, shown even when the list is empty. View types are layout ids, so onCreateViewHolder
 * inflates the type as given.
 */
package com.torronor.majica.ui.main.home.tabmessage.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import me.prilarel.data.MessageTab
import me.prilarel.domain.pojo.MessageInfo
import me.prilarel.domain.pojo.Pagination

/**
 * The rows of MessageListFragment's list, written from its caller: one row per message, then a
 * bottom row with the end label and the load-more button. The Alnovan tab loads more from its last
 * message id (the held messages are fewer than [paginationAlnovan]); the other tab from the
 * pagination the API gave.
 */
class MessageListAdapter(
    private val messageTab: MessageTab,
    private val onLoadMore: (pageIndex: Int?) -> Unit?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<MessageInfo> = emptyList()
    private var pagination: Pagination? = null
    private var paginationAlnovan: Int? = 0

    private val isAlnovan: Boolean get() = messageTab == MessageTab.ALNOVAN

    fun setItems(list: List<MessageInfo>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    fun setPagination(pagination: Pagination?) {
        this.pagination = pagination
        notifyDataSetChanged()
    }

    fun setPaginationAlnovan(paginationAlnovan: Int?) {
        this.paginationAlnovan = paginationAlnovan
        notifyDataSetChanged()
    }

    fun getItem(position: Int): MessageInfo? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position < items.size) R.layout.item_message_content else R.layout.item_message_bottom

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.item_message_content) MessageContentViewHolder(view)
        else BottomContentViewHolder(view, onLoadMore)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MessageContentViewHolder -> holder.bindData(items[position], isAlnovan)
            is BottomContentViewHolder -> {
                // On the Alnovan tab, more messages exist while the stated total exceeds those
                // held. A total of 45 with 20 held gives hasNext true; 20 of 20 gives false. A
                // null total counts as 0.
                val bottomPagination = if (isAlnovan) {
                    Pagination(hasNext = (paginationAlnovan ?: 0) > items.size)
                } else {
                    pagination
                }
                // The end label shows only when there are messages and no next page is known. The
                // position passed on is the last message id on the Alnovan tab (20 messages ending
                // with id 987 give 987); on the other tab it is the API's next page.
                holder.binData(
                    showFinalEnd = items.isNotEmpty() && bottomPagination?.hasNext != true,
                    pagination = bottomPagination,
                    onLoadMore = onLoadMore,
                    position = if (isAlnovan) items.lastOrNull()?.messageId else bottomPagination?.next,
                    isAlnovan = isAlnovan
                )
            }
        }
    }
}
