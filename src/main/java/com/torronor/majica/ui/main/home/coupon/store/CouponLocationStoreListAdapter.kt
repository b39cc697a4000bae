/*
 * Binds store rows that carry a distance into the item_coupon_store layout. Each row shows the
 * short name and an icon, taken either from a local resource chosen by business category or from a
 * URL. It also shows either a nearby marker or a formatted distance, depending on how far the
 * store is. A new-store tag appears when couponStatus is 1, and a debounced tap passes the item to
 * the click callback. The companion's DiffUtil callback decides row identity by storeId.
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
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.adapter.BaseListAdapter
import com.torronor.majica.util.DistanceFormatter
import com.torronor.majica.util.StoreMarkerUtils
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.CouponInfoLocationStore

class CouponLocationStoreListAdapter(
    private val click: (CouponInfoLocationStore) -> Unit
) : BaseListAdapter<CouponInfoLocationStore>(diffCallback) {

    override fun createView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_store, parent, false)

    override fun bindData(root: View, item: CouponInfoLocationStore) {
        // A null shortName clears the store name text.
        val storeTextView = root.findViewById<MaterialTextView>(R.id.tv_store)!!
        storeTextView.text = item.shortName
        val distanceTextView = root.findViewById<TextView>(R.id.tv_distance)!!
        val storeImageView = root.findViewById<ImageView>(R.id.img_store)!!
        val frequentlyImageView = root.findViewById<ImageView>(R.id.img_frequently)!!
        val imgTagNewCouponStore = root.findViewById<ImageView>(R.id.img_tag_new_store)!!

        // Only an explicit true selects the local icon, with a null businessCategory passed as 0.
        // False or null loads the URL in iconPathH instead.
        if(item.useLocalImage==true){
            val source = StoreMarkerUtils.getShopIconRes(root.context, item.businessCategory?:0)
            Glide.with(root.context).load(source).into(storeImageView)
        }else{
            storeImageView.loadImageUrl( item.iconPathH)
        }
        // Distance is truncated to Int, so 200.9 becomes 200 and counts as nearby. A null distance
        // hides both views.
        item.distance?.toInt()?.let { dist ->
            if (dist <= NEARBY_DISTANCE_LIMIT) {
                frequentlyImageView.show()
                distanceTextView.hide()
            } else {
                frequentlyImageView.hide()
                distanceTextView.show()
                // The formatter receives the truncated Int, not the raw distance.
                val distance = DistanceFormatter.format(dist)
                distanceTextView.text = distance
            }
        } ?: run {
            frequentlyImageView.hide()
            distanceTextView.hide()
        }

        // Any couponStatus other than 1, null included, hides the tag.
        imgTagNewCouponStore.setVisible(item.couponStatus == 1)

        // The listener is set again on each bind, so a recycled view always reports its current
        // item.
        root.setDebouncedClick { click.invoke(item) }
    }

    companion object {
        private const val NEARBY_DISTANCE_LIMIT = 200

        val diffCallback = object : DiffUtil.ItemCallback<CouponInfoLocationStore>() {

            // Rows are matched by storeId alone.
            override fun areItemsTheSame(
                oldItem: CouponInfoLocationStore,
                newItem: CouponInfoLocationStore
            ) = oldItem.storeId == newItem.storeId

            // Only name is compared for contents; distance, icon fields and couponStatus play no
            // part.
            override fun areContentsTheSame(
                oldItem: CouponInfoLocationStore,
                newItem: CouponInfoLocationStore
            ) = oldItem.name == newItem.name
        }
    }
}
