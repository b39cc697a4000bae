/*
 * Shows stores as list rows, each with the store's short name and an icon, and passes a tapped
 * row's store to the click callback. The diff callback treats two entries as the same row when
 * both storeId and serialStoreId match. It rebinds a row only when the name, favorite flag or
 * local-image flag changes, so a change to any other field alone, such as the icon path, does not
 * redraw it.
 */
package com.torronor.majica.ui.main.home.pricescan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.extension.debounceClick
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.ui.base.adapter.BaseListAdapter
import com.torronor.majica.util.StoreMarkerUtils
import me.prilarel.domain.pojo.Store

class PriceScanListStoreAdapter constructor(private val clickListener: (store: Store) -> Unit) :
    BaseListAdapter<Store>(itemCallback) {

    companion object {
        val itemCallback = object : DiffUtil.ItemCallback<Store>() {
            override fun areContentsTheSame(oldItem: Store, newItem: Store): Boolean {
                return oldItem.name == newItem.name &&
                        oldItem.favoriteFlg == newItem.favoriteFlg &&
                        oldItem.isUseLocalImage == newItem.isUseLocalImage
            }

            override fun areItemsTheSame(oldItem: Store, newItem: Store): Boolean {
                return oldItem.storeId == newItem.storeId && oldItem.serialStoreId == newItem.serialStoreId
            }
        }
    }


    override fun createView(parent: ViewGroup, viewType: Int): View {
        // Passes false for attachToRoot because RecyclerView adds the row view to the parent
        // itself.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_price_store, parent, false)
    }

    override fun bindData(root: View, item: Store) {
        item.apply {
            val name = shortName
            root.findViewById<TextView>(R.id.tv_store)!!.text = name
            val imageView = root.findViewById<ImageView>(R.id.img_store)!!
            // Local images come from an icon resource picked by businessCategory; otherwise the
            // remote iconPathH is loaded into the same ImageView.
            if (isUseLocalImage) {
                Glide.with(root.context).load(StoreMarkerUtils.getShopIconRes(root.context, businessCategory))
                    .into(imageView)
            } else {
                imageView.loadImageUrl(iconPathH)
            }
            // Each bind replaces the row's listener, so a recycled row reports the store it now
            // shows rather than the one it showed before.
            root.debounceClick { clickListener.invoke(item) }
        }
    }
}
