/*
 * Shows ChargeTypeSelection items through ListAdapter, which diffs each submitted list against the
 * previous one using DIFF. Each holder gets the click callback and lifecycle owner once, at
 * creation, and only its item at bind.
 */
package com.torronor.majica.ui.main.home.newcharge

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import me.prilarel.domain.pojo.ChargeTypeSelection

/** The charge methods still to register, in a grid; a tap reports the method. */
class ChargeMethodListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onMethodClick: (ChargeTypeSelection) -> Unit
) : ListAdapter<ChargeTypeSelection, ChargeMethodViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeMethodViewHolder =
        ChargeMethodViewHolder.from(parent, onMethodClick, lifecycleOwner)

    override fun onBindViewHolder(holder: ChargeMethodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ChargeTypeSelection>() {
            // Rows match when they are the same object or share a non-null code. Two distinct
            // items whose codes are both null count as different rows.
            override fun areItemsTheSame(oldItem: ChargeTypeSelection, newItem: ChargeTypeSelection): Boolean =
                oldItem === newItem || (oldItem.code != null && oldItem.code == newItem.code)

            override fun areContentsTheSame(oldItem: ChargeTypeSelection, newItem: ChargeTypeSelection): Boolean =
                oldItem == newItem
        }
    }
}
