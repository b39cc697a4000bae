/*
 * Binds a list of stores into list rows showing an icon, a short name, an optional distance and an
 * optional badge, and passes a tapped row's store to onSelectStore. The isSearchByLocation flag
 * set at construction decides, for every row, whether the distance label is shown or hidden.
 */
package com.torronor.majica.ui.main.home.searchstore

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.setOnDebounceClickListener
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.util.DistanceFormatter
import com.torronor.majica.util.StoreMarkerUtils
import me.prilarel.domain.pojo.Store

class SearchStoreAdapter(
    private val isSearchByLocation: Boolean = false,
    private val onSelectStore: (Store) -> Unit
) : BaseAdapter<Store, SearchStoreViewHolder>() {
    /**
     * Every view type maps to the same arrow row layout, so viewType is ignored here and in
     * createViewHolder.
     */
    override fun getItemLayoutResId(viewType: Int): Int {
        return R.layout.item_row_store_by_location_arrow
    }

    override fun createViewHolder(item: View, viewType: Int): SearchStoreViewHolder {
        return SearchStoreViewHolder(item)
    }

    override fun onBindViewHolder(viewHolder: SearchStoreViewHolder, itemPosition: Int) {
        // A position past the end of items leaves the row as it is instead of throwing.
        val store = items.getOrNull(itemPosition) ?: return
        val storeBrand = store
        viewHolder.vStoreAvatar.loadIconShop(
            groupId = storeBrand.businessCategory,
            master = store.isUseLocalImage,
            url = storeBrand.iconPathH
        )
        // The label is shown or hidden on every bind, so a recycled row never keeps a stale
        // visibility.
        if (isSearchByLocation) {
            viewHolder.vStoreDistance.show()
            viewHolder.vStoreDistance.text = DistanceFormatter.format(store.distance)
        } else {
            viewHolder.vStoreDistance.hide()
        }
        viewHolder.vStoreName.text = store.shortName

        // A markType of 0 hides the badge with GONE so it takes no space; any other value gets its
        // image from StoreMarkerUtils.getMarkRes.
        if (store.markType != 0) {
            viewHolder.vLabel.visibility = View.VISIBLE
            viewHolder.vLabel.setImageResource(StoreMarkerUtils.getMarkRes(store.markType))
        } else {
            viewHolder.vLabel.visibility = View.GONE
        }

        // The listener is replaced on each bind, so a recycled row reports the store it currently
        // shows.
        viewHolder.itemView.setOnDebounceClickListener {
            onSelectStore.invoke(store)
        }
    }
}
