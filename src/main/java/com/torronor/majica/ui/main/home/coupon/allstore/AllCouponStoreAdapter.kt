package com.torronor.majica.ui.main.home.coupon.allstore

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseAdapter
import me.prilarel.domain.pojo.CouponInfoStore

/**
 * The stores of the all-stores screen, one AllCouponStoreViewHolder row each; a tap reports the
 * row's store to [clickListener].
 */
class AllCouponStoreAdapter(
    private val clickListener: (CouponInfoStore) -> Unit
) : BaseAdapter<CouponInfoStore, AllCouponStoreViewHolder>() {

    override fun getItemLayoutResId(position: Int): Int = R.layout.item_all_coupon_store

    override fun createViewHolder(view: View, viewType: Int): AllCouponStoreViewHolder =
        AllCouponStoreViewHolder(view, clickListener)

    override fun onBindViewHolder(holder: AllCouponStoreViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
