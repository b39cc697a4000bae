/*
 * Shows Store items in one of two row styles, chosen once by the constructor flag: a location row
 * with a distance, or a plain row. The flag picks both the layout and the holder class. Binding
 * then branches on the holder's actual type to fill the matching views and to route row taps to
 * onSelectStore.
 */
package com.torronor.majica.ui.main.home.storechirashi

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.setOnClickDebounced
import com.torronor.majica.extension.setVisible
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import com.torronor.majica.util.DistanceFormatter
import me.prilarel.domain.pojo.Store

class StoreChirashiAdapter(
        private val isSearchByLocation: Boolean = false,
        private val onSelectStore: (Store) -> Unit
) : BaseAdapter<Store, BaseViewHolder>() {
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        return if (isSearchByLocation) {
            StoreChirashiLocationViewHolder(view)
        } else {
            StoreChirashiViewHolder(view)
        }
    }

    override fun getItemLayoutResId(position: Int): Int = if (isSearchByLocation) R.layout.item_row_store_chirashi_by_location_arrow else R.layout.item_store_chirashi

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A position outside the item list binds nothing.
        items.getOrNull(position)?.run {
            if (holder is StoreChirashiLocationViewHolder) {
                holder.vStoreAvatar.loadIconShop(businessCategory, isUseLocalImage, iconPathH)
                // Only the location row shows the store's distance, which is formatted as
                // kilometer text.
                holder.vStoreDistance.text = DistanceFormatter.toKilometers(distance)
                holder.vStoreName.text = shortName
                // The maintain label is shown for any nonzero opening label and hidden for zero.
                holder.vLabelMaintain.setVisible(flyer.openingLabel != 0)

                // The listener is set again on every bind, so a recycled row reports the store it
                // now shows.
                holder.itemView.setOnClickDebounced {
                    onSelectStore(this)
                }
            } else if (holder is StoreChirashiViewHolder) {
                holder.vStoreAvatar.loadIconShop(businessCategory, isUseLocalImage, iconPathH)
                holder.vStoreName.text = shortName
                holder.vLabelMaintain.setVisible(flyer.openingLabel != 0)

                holder.itemView.setOnClickDebounced {
                    onSelectStore(this)
                }
            } else return@run
        }
    }


}
