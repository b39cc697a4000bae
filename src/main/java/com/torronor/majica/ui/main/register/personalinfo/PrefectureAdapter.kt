/*
 * Shows prefectures as single-choice rows, and draws the item whose isDefault is true with its own
 * background. Tapping a row moves that flag to the tapped row, refreshes the rows whose look
 * changed, and then reports the position to the callback given at construction.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.debounceClick
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import me.prilarel.domain.pojo.PrefectureItem

class PrefectureAdapter (private val onClickItemListener: (position: Int) -> Unit) : BaseAdapter<PrefectureItem, PrefectureAdapter.PrefectureViewHolder>() {
    override fun getItemLayoutResId(position: Int): Int {
        return R.layout.item_row_single_list
    }

    override fun createViewHolder(view: View, viewType: Int): PrefectureViewHolder {
        return PrefectureViewHolder(view)
    }

    override fun onBindViewHolder(holder: PrefectureViewHolder, position: Int) {
        items[position]?.let {
            holder.tvItem!!.text = it.name
            if (it.isDefault) {
                holder.tvItem!!.setBackgroundResource(R.drawable.bg_list_item_default)
            } else {
                holder.tvItem!!.setBackgroundResource(R.drawable.bg_item_list)
            }

        }

        holder.tvItem!!.debounceClick {
            // indexOfFirst gives -1 when no row is the default, so getOrNull returns null and only
            // the tapped row is marked. For example, with the default at 2 and a tap on 5, row 2
            // is cleared, row 5 is set, both rows are refreshed and the callback gets 5.
            val startIndex = items.indexOfFirst { it?.isDefault ?: false }
            if (startIndex != position) {
                val currentItem = items.getOrNull(startIndex)
                if (currentItem != null) {
                    currentItem.isDefault = false
                    items[position]?.isDefault = true
                    notifyItemChanged(startIndex)
                    notifyItemChanged(position)
                } else {
                    items[position]?.isDefault = true
                    notifyItemChanged(position)
                }
            }
            // Runs even when the tapped row was already the default.
            onClickItemListener(position)
        }
    }

    inner class PrefectureViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.tv_item_single)
        var tvItem: TextView? = null

    }

}
