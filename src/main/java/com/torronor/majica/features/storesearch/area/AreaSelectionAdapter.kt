/*
 * Shows prefecture rows, each a title with a checkbox, and passes the tapped row's item to
 * onItemClick. The diff callback matches rows by prefecture id. When only the selection flag
 * differs, it hands over the new flag as a payload. The payload bind path then updates just the
 * checkbox and the title's selected state, while a full bind also sets the name.
 */
package com.torronor.majica.features.storesearch.area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.storeselection.PrefectureItemBinding
import logging.Logger
import viewbinding.findInflateMethod

class AreaSelectionAdapter(
    private val onItemClick: (PrefectureUiItem) -> Unit,
) : ListAdapter<PrefectureUiItem, AreaSelectionAdapter.VH>(
    object : DiffUtil.ItemCallback<PrefectureUiItem>() {
        // Only a change of the selection state is delivered as a partial payload
        override fun getChangePayload(
            oldItem: PrefectureUiItem,
            newItem: PrefectureUiItem,
        ): Any? {
            // If the prefecture itself changed, null is returned, so the row gets a full rebind.
            if (oldItem.prefectureUi != newItem.prefectureUi) return null
            return if (oldItem.isSelected == newItem.isSelected) {
                null
            } else {
                // Example: same prefecture, old isSelected false and new true, gives payload true.
                newItem.isSelected
            }
        }

        override fun areItemsTheSame(
            oldItem: PrefectureUiItem,
            newItem: PrefectureUiItem,
        ): Boolean {
            return oldItem.prefectureUi.id == newItem.prefectureUi.id
        }

        override fun areContentsTheSame(
            oldItem: PrefectureUiItem,
            newItem: PrefectureUiItem,
        ): Boolean {
            return oldItem == newItem
        }
    },
) {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // No payloads means a full rebind is needed, for example for a new or recycled row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                // Any payload that is not a Boolean is ignored, so this row is left unchanged.
                if (payload is Boolean) {
                    Logger.debug("updateIsSelected $payload")
                    holder.binding.checkbox.isChecked = payload
                    holder.binding.tvPrefectureTitle.isSelected = payload
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
    ) {
        val item = getItem(position)
        holder.binding.tvPrefectureTitle.text = item.prefectureUi.name
        holder.binding.checkbox.isChecked = item.isSelected
        holder.binding.tvPrefectureTitle.isSelected = item.isSelected
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VH {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is created through its static inflate(LayoutInflater, ViewGroup, boolean) method
        val method = findInflateMethod(PrefectureItemBinding::class.java)
        // The call below passes exactly inflater, parent and false, so only the three-argument
        // overload fits. Passing false leaves attaching the view to RecyclerView.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${PrefectureItemBinding::class.java.simpleName}.inflate"
        }
        // The receiver is null because inflate is static, and the result is cast to the binding
        // type.
        val binding = method.invoke(null, inflater, parent, false) as PrefectureItemBinding
        return VH(binding)
    }

    inner class VH(
        val binding: PrefectureItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so the position is read at click time.
            // NO_POSITION, such as for a row being removed, is skipped.
            itemView.rootView.setThrottledClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    onItemClick(getItem(it))
                }
            }
        }
    }
}
