/*
 * Binds plain store rows into the same item_coupon_store layout used for location stores. Each row
 * shows the short name, an icon and a new-store tag, and a debounced tap is passed to the click
 * callback. It never touches the distance or nearby views. Its DiffUtil callback treats two rows
 * as the same store only when both storeId and serialStoreId match.
 */
package com.torronor.majica.ui.main.home.coupon.store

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
import com.torronor.majica.extension.setVisible
import com.torronor.majica.ui.base.adapter.BaseListAdapter
import com.torronor.majica.util.StoreMarkerUtils
import me.prilarel.domain.pojo.CouponInfoStore

class CouponStoreListAdapter(
    private val click: (CouponInfoStore) -> Unit
) : BaseListAdapter<CouponInfoStore>(diffCallback) {

    override fun createView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_store, parent, false)

    override fun bindData(root: View, item: CouponInfoStore) {
        val storeTextView = root.findViewById<TextView>(R.id.tv_store)!!
        // A null shortName clears the text, since the value is assigned directly.
        storeTextView.text = item.shortName
        val storeImageView = root.findViewById<ImageView>(R.id.img_store)!!
        val imgTagNewCouponStore = root.findViewById<ImageView>(R.id.img_tag_new_store)!!

        // Only an explicit true uses the local icon picked by businessCategory, with a null
        // category treated as 0. Otherwise the icon loads from iconPathH.
        if(item.useLocalImage==true){
            val source = StoreMarkerUtils.getShopIconRes(root.context, item.businessCategory?:0)
            Glide.with(root.context).load(source).into(storeImageView)
        }else{
            storeImageView.loadImageUrl( item.iconPathH)
        }
        // The tag shows only when couponStatus equals 1.
        imgTagNewCouponStore.setVisible(item.couponStatus == 1)

        root.setDebouncedClick { click.invoke(item) }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CouponInfoStore>() {

            // The same storeId with a different serialStoreId counts as a separate row.
            override fun areItemsTheSame(
                oldItem: CouponInfoStore,
                newItem: CouponInfoStore
            ) = oldItem.storeId == newItem.storeId && oldItem.serialStoreId == newItem.serialStoreId

            // A change in any of name, favoriteFlg or useLocalImage makes the row rebind.
            override fun areContentsTheSame(
                oldItem: CouponInfoStore,
                newItem: CouponInfoStore
            ) = oldItem.name == newItem.name && oldItem.favoriteFlg == newItem.favoriteFlg && oldItem.useLocalImage == newItem.useLocalImage
        }
    }
}
