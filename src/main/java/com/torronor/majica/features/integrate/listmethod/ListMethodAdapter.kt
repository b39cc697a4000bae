/*
 * Shows SubCategory entries as rows labelled with their menuName and passes the tapped entry to
 * onItemClick. ListAdapter diffs each submitted list with the item callback, matching rows by
 * menuId and rebinding a row when == reports a change. Each holder registers its click handler
 * once in init. That handler looks up the item by adapter position at tap time, so it does not
 * keep the item from the last bind.
 */
package com.torronor.majica.features.integrate.listmethod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import viewbinding.findInflateMethod
import com.torronor.majica.domain2.model.mypage.SubCategory
import app.binding3.ListItemIntegrateOptionBinding
import app.util2.setSafeClickListener

class ListMethodAdapter(
    private val onItemClick: (SubCategory) -> Unit,
) : ListAdapter<SubCategory, ListMethodAdapter.VH>(
    object : DiffUtil.ItemCallback<SubCategory>() {
        override fun areItemsTheSame(old: SubCategory, new: SubCategory): Boolean {
            return old.menuId == new.menuId
        }

        override fun areContentsTheSame(old: SubCategory, new: SubCategory): Boolean {
            return old == new
        }

    }
) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            optionName.text = item.menuName

            // Only the final row has its bottom divider's start margin set to zero, so that
            // divider runs the full width; with three items, position 2 matches itemCount - 1.
            if (holder.bindingAdapterPosition == itemCount - 1) {
                (bottomDivider.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        // The binding's static inflate(inflater, parent, attachToParent) is called reflectively
        val method = findInflateMethod(ListItemIntegrateOptionBinding::class.java)
        // The call below passes exactly three arguments, so a method with any other parameter
        // count fails here with IllegalArgumentException rather than at invoke.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${ListItemIntegrateOptionBinding::class.java.simpleName}.inflate"
        }
        return VH(method.invoke(null, inflater, parent, false) as ListItemIntegrateOptionBinding)
    }

    inner class VH(
        val binding: ListItemIntegrateOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.rootView.setSafeClickListener {
                // A holder reports NO_POSITION while its row is being removed or before layout
                // catches up, and getItem would throw on -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeClickListener

                onItemClick(getItem(bindingAdapterPosition))
            }
        }
    }

}
