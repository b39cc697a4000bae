package com.torronor.majica.ui.main.register.store

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.util.DistanceFormatter
import me.prilarel.domain.pojo.Store

/**
 * The store rows of the registration store screens: icon, short name and, for a list found by
 * location (isGPS), the distance. A row's follow button passes its store to onSelectStore.
 */
class StoreAdapter(
    private val isGPS: Boolean = false,
    private val onSelectStore: (Store) -> Unit
) : BaseAdapter<Store, StoreViewHolder>() {

    /** The rows as they are now; setItems replaces the list, so holders read it through this. */
    private val currentStores: List<Store> = object : AbstractList<Store>() {
        override val size: Int get() = items.size
        override fun get(index: Int): Store = items[index]
    }

    override fun getItemLayoutResId(position: Int): Int = R.layout.item_register_store

    override fun createViewHolder(view: View, viewType: Int): StoreViewHolder =
        StoreViewHolder(view, currentStores, onSelectStore)

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = items.getOrNull(position) ?: return
        holder.vStoreAvatar.loadIconShop(store.businessCategory, store.isUseLocalImage, store.iconPathH)
        holder.vStoreName.text = store.shortName
        // Both branches set the visibility, so a recycled row never keeps another store's distance.
        if (isGPS) {
            holder.vStoreDistance.show()
            holder.vStoreDistance.text = DistanceFormatter.format(store.distance)
        } else {
            holder.vStoreDistance.hide()
        }
    }
}
