package com.torronor.majica.ui.main.home.storechirashi.alllistdialog

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseAdapter
import me.prilarel.domain.pojo.Store

/**
 * The stores of the flyer's all-stores dialog, one name a row; a tap reports the store.
 */
class AllListChirashiAdapter(
    private val click: (Store) -> Unit
) : BaseAdapter<Store, AllListChirashiViewHolder>() {

    override fun getItemLayoutResId(position: Int): Int = R.layout.item_all_store_name

    override fun createViewHolder(view: View, viewType: Int): AllListChirashiViewHolder =
        AllListChirashiViewHolder(view, click)

    override fun onBindViewHolder(holder: AllListChirashiViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
