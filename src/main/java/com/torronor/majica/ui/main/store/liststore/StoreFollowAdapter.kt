package com.torronor.majica.ui.main.store.liststore

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.ui.base.adapter.BaseAdapter
import me.prilarel.domain.pojo.Store

/**
 * The followed stores of ListStoreFollowFragment, written from its caller: each row shows the
 * store's icon and name, and the often-used tag on the member's own store.
 */
class StoreFollowAdapter : BaseAdapter<Store, StoreFollowViewHolder>() {

    override fun getItemLayoutResId(position: Int): Int = R.layout.item_store_follow

    override fun createViewHolder(view: View, viewType: Int): StoreFollowViewHolder =
        StoreFollowViewHolder(view)

    override fun onBindViewHolder(holder: StoreFollowViewHolder, position: Int) {
        val store = getItem(position)
        holder.vStoreName.text = store.name
        holder.vStoreAvatar.loadImageUrl(store.iconPathM)
        holder.vImgTagOften.visibility = if (store.isMyStore) View.VISIBLE else View.GONE
    }
}
