/*
 * Shows SubCategoryItemUI rows with a title, an optional status label and an icon loaded through
 * Picasso, and reports each tap with the item and its position. onCreateViewHolder inflates a row
 * binding and builds a VH that shares the adapter's Picasso instance. onBindViewHolder hands the
 * current item to VH.bind, which also sets the container's start margin depending on whether the
 * row is last.
 */
package com.torronor.majica.features.security.listmethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSecurityBinding
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.squareup.picasso.Picasso

class SecurityAdapter(
    private val picasso: Picasso,
    private val onItemClick: (SubCategoryItemUI, Int) -> Unit
) : ListAdapter<SubCategoryItemUI, SecurityAdapter.VH>(object :
    DiffUtil.ItemCallback<SubCategoryItemUI>() {

    // Items are never treated as the same, so every submitted list rebinds all rows.
    override fun areItemsTheSame(
        oldItem: SubCategoryItemUI,
        newItem: SubCategoryItemUI
    ) = false

    override fun areContentsTheSame(
        oldItem: SubCategoryItemUI,
        newItem: SubCategoryItemUI
    ) = false
}) {

    inner class VH(
        private val binding: ItemSecurityBinding,
        private val picasso: Picasso,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once from the freshly inflated layout, before bind changes it, so a recycled holder
         * that was last can get its margin back; 0 if the params carry no margins.
         */
        private val defaultMarginStart =
            (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0

        init {
            binding.root.rootView.setThrottledClickListener {
                // Position is read at click time rather than bind time, so the reported item
                // matches the current list; NO_POSITION, as during a pending removal, is ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(pos), pos)
                }
            }
        }

        fun bind(item: SubCategoryItemUI) = with(binding) {
            title.text = item.menuName

            // statusSecurity is a string resource id; null hides the label with GONE so it takes
            // no space.
            item.statusSecurity?.let {
                tvStatus.text = tvStatus.context.getString(it)
                tvStatus.visibility = View.VISIBLE
            } ?: run {
                tvStatus.visibility = View.GONE
            }

            if (item.iconPath.isNotBlank()) {
                picasso.load(item.iconPath).into(icon)
            }

            // itemCount is read at bind time: with 5 items, only position 4 counts as last.
            val isLast = bindingAdapterPosition == itemCount - 1

            // The last row drops its start margin.
            if (isLast) {

                val lp = container.layoutParams as ViewGroup.MarginLayoutParams
                lp.marginStart = 0
            } else {
                (container.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = defaultMarginStart
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSecurityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding, picasso)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }
}
