package com.torronor.majica.ui.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A [ListAdapter] whose rows are plain views: [createView] makes a row's view and [bindData] fills
 * it with the row's item. Lists are given with submitList and diffed with [diffCallback].
 */
abstract class BaseListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseListAdapter.ItemViewHolder>(diffCallback) {

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    abstract fun createView(parent: ViewGroup, viewType: Int): View

    abstract fun bindData(root: View, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(createView(parent, viewType))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindData(holder.itemView, getItem(position))
    }
}
