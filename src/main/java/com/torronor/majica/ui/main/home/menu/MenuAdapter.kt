package com.torronor.majica.ui.main.home.menu

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseAdapter
import me.prilarel.domain.pojo.MenuItem

/**
 * The rows of LeftMenuFragment's list, written from its caller: grid cells for grid items, plain
 * rows (name only) for section headers and the other items.
 */
class MenuAdapter : BaseAdapter<MenuItem, BaseMenuViewHolder>() {

    fun isSectionHeader(position: Int): Boolean = items.getOrNull(position)?.isSection == true

    override fun getItemLayoutResId(position: Int): Int = when {
        items[position].isGrid -> R.layout.item_menu_grid
        isSectionHeader(position) -> R.layout.item_menu_section
        else -> R.layout.item_menu_row
    }

    override fun createViewHolder(view: View, viewType: Int): BaseMenuViewHolder =
        if (viewType == R.layout.item_menu_grid) GridMenuViewHolder(view) else RowMenuViewHolder(view)

    override fun onBindViewHolder(holder: BaseMenuViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
