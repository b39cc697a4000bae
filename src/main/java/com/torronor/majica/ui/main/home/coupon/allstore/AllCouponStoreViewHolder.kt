/*
 * Binds one CouponInfoStore to a row: its short name, a shop icon built from the business
 * category, the local-image flag and the icon path, plus a label image. Tapping the row passes the
 * bound store to the click listener.
 */
package com.torronor.majica.ui.main.home.coupon.allstore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torronor.majica.R
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.setOnClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import me.prilarel.domain.pojo.CouponInfoStore

class AllCouponStoreViewHolder(
    rootView: View,
    private val clickListener: (CouponInfoStore) -> Unit
) : BaseViewHolder(rootView) {

    private val storeItemView: View = rootView.findViewById(R.id.item_store)
    private val storeName: TextView = rootView.findViewById(R.id.tv_store_name)
    private val storeAvatar: ImageView = rootView.findViewById(R.id.iv_store_avatar)
    private val labelImage: AppCompatImageView = rootView.findViewById(R.id.iv_label)

    fun bind(item: CouponInfoStore) {
        storeName.text = item.shortName
        storeAvatar.loadIconShop(item.businessCategory, item.useLocalImage, item.iconPathH)
        // Passes true only when couponStatus is exactly 1, and false for any other value.
        labelImage.setVisible(item.couponStatus == 1)
        // Set again on every bind, and the lambda captures the current item.
        storeItemView.setOnClick { clickListener.invoke(item) }
    }

}
