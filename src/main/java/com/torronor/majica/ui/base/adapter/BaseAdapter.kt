package com.torronor.majica.ui.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [items]: each row's layout comes from [getItemLayoutResId] and its holder
 * from [createViewHolder]. The layout id serves as the view type, so rows of different layouts
 * are never recycled into one another.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(
    private val hasStableIds: Boolean = false
) : RecyclerView.Adapter<VH>() {

    var items: MutableList<T> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        setHasStableIds(hasStableIds)
    }

    @LayoutRes
    abstract fun getItemLayoutResId(position: Int): Int

    abstract fun createViewHolder(view: View, viewType: Int): VH

    override fun getItemViewType(position: Int): Int = getItemLayoutResId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long =
        if (hasStableIds) (items[position]?.hashCode() ?: position).toLong() else RecyclerView.NO_ID

    fun getItem(position: Int): T = items[position]

    /** Replaces the rows with [list] (none when null) and redraws them. */
    @JvmName("setItemsOrNone")
    fun setItems(list: List<T>?) {
        items = list.orEmpty().toMutableList()
    }

    fun clear() {
        items = mutableListOf()
    }
}
