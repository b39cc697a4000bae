/*
 * Shows charge amounts in a RecyclerView, diffing submitted lists by amount and reporting taps as
 * adapter positions. Each row is inflated reflectively, shows a plus-prefixed formatted amount,
 * and is disabled when its item is not registered. Each holder sets its throttled click listener
 * once.
 */
package com.torronor.majica.features.charge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.ui.charge.AmountItemBinding
import util.formatAmount
import app.charge.ChargeAmountItem
import viewbinding.findInflateMethod

class ChargeAdapter(
    val onItemClick: (Int) -> Unit
) : ListAdapter<ChargeAmountItem, ChargeAdapter.VH>(
    object : DiffUtil.ItemCallback<ChargeAmountItem>() {
        /**
         * Rows with equal chargeAmount count as the same item, so two null amounts also match.
         */
        override fun areItemsTheSame(oldItem: ChargeAmountItem, newItem: ChargeAmountItem): Boolean =
            oldItem.chargeAmount == newItem.chargeAmount

        override fun areContentsTheSame(oldItem: ChargeAmountItem, newItem: ChargeAmountItem): Boolean =
            oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Inflates the binding reflectively through its static inflate(inflater, parent, attachToParent)
        val itemBinding = LayoutInflater.from(parent.context).let { inflater ->
            val inflateMethod = AmountItemBinding::class.java.findInflateMethod()
            // If the found method does not take three parameters, require throws
            // IllegalArgumentException.
            require(inflateMethod.parameterTypes.size == 3) {
                "attachToParent is always true for ${AmountItemBinding::class.java.simpleName}.inflate"
            }
            // The receiver is null because inflate is static. Passing false leaves the row
            // unattached so RecyclerView can add it itself.
            inflateMethod.invoke(null, inflater, parent, false)
        } as AmountItemBinding

        return VH(itemBinding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            holder.itemView.isEnabled = item.isRegistered
            // A null amount shows just "+".
            title.text = "+" + (item.chargeAmount?.let(::formatAmount) ?: "")
        }
    }

    inner class VH(val binding: AmountItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at click time and skipped when it is NO_POSITION.
            itemView.rootView.setThrottledClickListener {
                (bindingAdapterPosition).also { position ->
                    if (position != RecyclerView.NO_POSITION)
                        this@ChargeAdapter.onItemClick(position)
                }
            }
        }
    }
}
