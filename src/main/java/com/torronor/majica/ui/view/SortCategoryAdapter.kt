/*
 * Binds a list of sort titles to rows inflated from item_row_single_list. setItems replaces the
 * list and redraws every row, and each row shows one title in its tv_item_single view.
 */
package com.torronor.majica.ui.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R

/** The titles of the coupon sort choices, one row each. */
class SortCategoryAdapter : RecyclerView.Adapter<SortCategoryAdapter.ViewHolder>() {

    /**
     * Null titles are kept and bound as they are, so such a row shows empty text.
     */
    private val titles = mutableListOf<String?>()

    /**
     * The whole list is replaced, so every row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<String?>) {
        titles.clear()
        titles.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_single_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = titles[position]
    }

    override fun getItemCount(): Int = titles.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a row layout without tv_item_single fail with a NullPointerException when
         * the holder is created.
         */
        val title: TextView = itemView.findViewById(R.id.tv_item_single)!!
    }
}
