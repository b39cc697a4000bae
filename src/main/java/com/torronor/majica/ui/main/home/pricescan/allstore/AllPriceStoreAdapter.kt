package com.torronor.majica.ui.main.home.pricescan.allstore

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseAdapter
import me.prilarel.domain.pojo.Store

/**
 * The stores of the price scan's all-stores dialog, one name a row; a tap reports the store.
 */
class AllPriceStoreAdapter(
    private val click: (Store) -> Unit
) : BaseAdapter<Store, AllPriceStoreViewHolder>() {

    override fun getItemLayoutResId(position: Int): Int = R.layout.item_all_store_name

    override fun createViewHolder(view: View, viewType: Int): AllPriceStoreViewHolder =
        AllPriceStoreViewHolder(view, click)

    override fun onBindViewHolder(holder: AllPriceStoreViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
