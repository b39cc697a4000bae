/*
 * Shows prefectures as a list of checkbox rows and reports taps to the caller. Submitted lists are
 * diffed with the callback below. When only the selection of an otherwise equal prefecture
 * changes, a Boolean payload is sent so the payload bind path flips the checkbox and title state
 * without rebinding the text. Taps pass through each VH's throttled listener, which looks up the
 * current item and hands it to onItemClick. Row views are built from PrefectureItemBinding through
 * a reflectively found inflate method.
 */
package com.torronor.majica.features.auth.area

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.databinding.PrefectureItemBinding
import logging.Logger2
import viewbinding.findInflateMethod

class AreaSelectionAdapter(
    private val onItemClick: (PrefectureUiItem) -> Unit
) :
    ListAdapter<PrefectureUiItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<PrefectureUiItem>() {
            override fun areContentsTheSame(
                oldItem: PrefectureUiItem,
                newItem: PrefectureUiItem
            ): Boolean {
                return oldItem == newItem
            }

            /**
             * Rows match by prefecture id, so a changed name with the same id counts as an update
             * of the same row rather than a removal plus an insertion.
             */
            override fun areItemsTheSame(
                oldItem: PrefectureUiItem,
                newItem: PrefectureUiItem
            ): Boolean =
                oldItem.prefectureUi.id == newItem.prefectureUi.id

            override fun getChangePayload(
                oldItem: PrefectureUiItem,
                newItem: PrefectureUiItem
            ): Any? {
                // A payload is sent only if the prefecture is equal and the selection differs: old
                // false and new true gives payload true, but if the name also changed, null forces
                // a full rebind.
                if (oldItem.prefectureUi == newItem.prefectureUi &&
                    oldItem.isSelected != newItem.isSelected
                ) {
                    return newItem.isSelected
                }
                return null
            }
        }) {

    inner class VH(val binding: PrefectureItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.rootView.setThrottledClickListener {
                // The position is read at click time, so taps stay correct after items move.
                // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
                // dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = getItem(position)
                    onItemClick.invoke(item)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int, payloads: MutableList<Any>
    ) {
        val vh = holder as VH
        // Empty payloads mean a full bind. RecyclerView may merge several payloads for one row, so
        // each is applied in turn and the last one wins.
        if (payloads.isEmpty()) {
            bindItem(vh, position)
        } else {
            payloads.forEach { payload ->
                if (payload is Boolean) {
                    Logger2.debug("updateIsSelected $payload")
                    vh.binding.checkbox.isChecked = payload
                    vh.binding.prefectureTitle.isSelected = payload
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val method = findInflateMethod(PrefectureItemBinding::class.java)
        // Only the three-argument inflate(inflater, parent, attachToParent) form is supported.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${PrefectureItemBinding::class.java.simpleName}.inflate"
        }
        // The method is static, so the receiver is null. attachToParent must be false because
        // RecyclerView adds the item view to the parent itself.
        val binding = method.invoke(null, inflater, parent, false) as PrefectureItemBinding
        return VH(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bindItem(holder as VH, position)
    }

    // The checkbox and the title's selected state are both set from item.isSelected, so a full
    // bind leaves them matching just as the payload path does.
    private fun bindItem(vh: VH, position: Int) {
        val item = getItem(position)
        val binding = vh.binding
        binding.prefectureTitle.text = item.prefectureUi.name

        binding.checkbox.isChecked = item.isSelected
        binding.prefectureTitle.isSelected = item.isSelected
    }

}
