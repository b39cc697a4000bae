/*
 * Binds CouponInfoStore items into store rows of a RecyclerView list, and DiffUtil decides which
 * rows change when a new list is submitted. Rows are matched by storeId plus serialStoreId and
 * rebound only when name, favoriteFlg or useLocalImage differ. Each row shows the short name, an
 * icon taken from a local marker resource or a URL, and a new-store tag, and it forwards taps to
 * onItemClick.
 */
package com.torronor.majica.ui.main.home.coupon.storenogps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setVisibleOrGone
import com.torronor.majica.ui.base.adapter.BaseListAdapter
import com.torronor.majica.util.StoreMarkerUtils
import me.prilarel.domain.pojo.CouponInfoStore

class CouponStoreNoGpsListAdapter(
    private val onItemClick: (CouponInfoStore) -> Unit
) : BaseListAdapter<CouponInfoStore>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CouponInfoStore>() {

            // shortName, couponStatus and iconPathH are not compared, so a change to only those
            // fields leaves the row as it was bound.
            override fun areContentsTheSame(oldItem: CouponInfoStore, newItem: CouponInfoStore): Boolean {
                return oldItem.name == newItem.name
                        && oldItem.favoriteFlg == newItem.favoriteFlg
                        && oldItem.useLocalImage == newItem.useLocalImage
            }

            override fun areItemsTheSame(oldItem: CouponInfoStore, newItem: CouponInfoStore): Boolean {
                return oldItem.storeId == newItem.storeId
                        && oldItem.serialStoreId == newItem.serialStoreId
            }
        }
    }

    override fun createView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_coupon_store, parent, false)
    }

    override fun bindData(root: View, item: CouponInfoStore) {
        // A null shortName clears the store name text.
        root.findViewById<TextView>(R.id.tv_store)!!.text = item.shortName

        val imgStore = root.findViewById<ImageView>(R.id.img_store)!!
        val imgTagNew = root.findViewById<ImageView>(R.id.img_tag_new_store)!!
        // A null or false useLocalImage loads the icon from iconPathH, and a null businessCategory
        // is passed as 0.
        if (item.useLocalImage == true) {
            val markerResId = StoreMarkerUtils.getShopIconRes(root.context, item.businessCategory ?: 0)
            Glide.with(root.context)
                .load(markerResId)
                .into(imgStore)
        } else {
            imgStore.loadImageUrl(item.iconPathH)
        }

        // The tag is visible only for couponStatus 1; null or any other value hides it and frees
        // its space.
        imgTagNew.setVisibleOrGone(item.couponStatus == 1)

        root.setDebouncedClick {
            this.onItemClick.invoke(item)
        }
    }
}
