/*
 * Shows FilterItem rows in a RecyclerView, with a header layout for Menu items and a selectable
 * row layout for all others. getItemViewType picks a type constant, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it from the item at that position. Submenu taps
 * go to the constructor's callback; the adapter keeps no selection itself, so the display changes
 * only when a list with updated items is submitted.
 */
package com.torronor.majica.features.home.tabcoupon.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.coupon.MenuTelroNexBinding
import app.binding.coupon.SubmenuTelroNexBinding
import diffing.ItemDiffCallback
import click.setClickAction

class TelroNexAdapter(
    private val onFilterItemSelected: (FilterItem.SortCategorySubmenu) -> Unit
) : ListAdapter<FilterItem, RecyclerView.ViewHolder>(ItemDiffCallback(1)) {
    companion object {
        private const val VIEW_HOLDER_FILTER_MENU = 1
        private const val VIEW_HOLDER_FILTER_SUBMENU = 2
    }

    private class MenuViewHolder(
        val binding: MenuTelroNexBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private class SubMenuViewHolder(
        val binding: SubmenuTelroNexBinding,
        val onFilterItemSelected: (FilterItem.SortCategorySubmenu) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any non-Menu item maps to the submenu type, and onBindViewHolder casts it, so a new
     * FilterItem variant needs its own case here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FilterItem.Menu -> VIEW_HOLDER_FILTER_MENU
            else -> VIEW_HOLDER_FILTER_SUBMENU
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes only from getItemViewType, so the throwing branch is reached only if the
        // two disagree.
        return when (viewType) {
            VIEW_HOLDER_FILTER_MENU -> MenuViewHolder(
                binding = MenuTelroNexBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            VIEW_HOLDER_FILTER_SUBMENU -> SubMenuViewHolder(
                binding = SubmenuTelroNexBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onFilterItemSelected = onFilterItemSelected
            )
            else-> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuViewHolder -> {
                val menu = getItem(position) as FilterItem.Menu
                // The Int overload resolves a string resource, so idResString must be a valid
                // string id.
                holder.binding.filterText.setText(menu.idResString)
            }
            is SubMenuViewHolder -> {
                val submenu = getItem(position) as FilterItem.SortCategorySubmenu
                holder.binding.filterText.text = submenu.title
                holder.binding.checkBox.isSelected = submenu.isSelected
                holder.binding.container.isSelected = submenu.isSelected
                // Set on every bind so a recycled holder reports the item now at this position.
                holder.binding.container.setClickAction {
                    holder.onFilterItemSelected.invoke(submenu)
                }
            }
        }
    }
}
