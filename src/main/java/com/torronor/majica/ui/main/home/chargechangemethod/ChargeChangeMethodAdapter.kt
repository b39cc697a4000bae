/*
 * Shows the charge methods as RecyclerView rows through ListAdapter, which diffs each submitted
 * list with DIFF on a background thread. Every view holder is built with the shared position
 * LiveData and lifecycle owner, so it can follow the selection itself, while binding only hands it
 * the method.
 */
package com.torronor.majica.ui.main.home.chargechangemethod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torronor.majica.databinding.ItemChargeChangeMethodBinding
import me.prilarel.domain.pojo.ChargeTypeSelection

/**
 * Rows of the charge-method sheet: each shows a method, checks itself while positionLiveData holds
 * its position, and reports a tap with its position and method.
 */
class ChargeChangeMethodAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val positionLiveData: LiveData<Int>,
    private val onClick: (Int, ChargeTypeSelection) -> Unit
) : ListAdapter<ChargeTypeSelection, ChargeChangeMethodViewHolder>(DIFF) {

    /**
     * All holders observe the same positionLiveData, so a new selection can update the checks
     * without the adapter rebinding any row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeChangeMethodViewHolder =
        ChargeChangeMethodViewHolder(
            ItemChargeChangeMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            positionLiveData,
            lifecycleOwner,
            onClick
        )

    override fun onBindViewHolder(holder: ChargeChangeMethodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ChargeTypeSelection>() {
            // A row is the same method only when both index and code match; for example, the same
            // code at a new index counts as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: ChargeTypeSelection, newItem: ChargeTypeSelection): Boolean =
                oldItem.index == newItem.index && oldItem.code == newItem.code

            // Relies on ChargeTypeSelection's equals, so a row is rebound only when that equality
            // reports a change.
            override fun areContentsTheSame(oldItem: ChargeTypeSelection, newItem: ChargeTypeSelection): Boolean =
                oldItem == newItem
        }
    }
}
