package com.torronor.majica.ui.main.home.newcharge

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The charge amounts to add: each row adds its amount (-111 is the "other amount" row), disabled
 * while isRequireUserRegister is true; a tap reports the amount and the row's position.
 */
class MoneyAmountListAdapter(
    private val isRequireUserRegister: LiveData<Boolean>,
    private val lifecycleOwner: LifecycleOwner,
    private val onAmountSelected: (Int, Int) -> Unit
) : ListAdapter<Int, MoneyAmountViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyAmountViewHolder =
        MoneyAmountViewHolder.from(parent, onAmountSelected, isRequireUserRegister, lifecycleOwner)

    override fun onBindViewHolder(holder: MoneyAmountViewHolder, position: Int) {
        holder.bindAmount(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
        }
    }
}
