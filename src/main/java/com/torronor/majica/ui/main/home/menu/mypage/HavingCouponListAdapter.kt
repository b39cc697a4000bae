/*
 * Keeps the held-coupon rows in a ListAdapter, which diffs each submitted list against the last
 * with DIFF. Every row's sealed subtype picks one view type, and that type picks its view holder.
 * Only store headers and coupons get callbacks and data. Divider and empty rows are fixed layouts
 * with nothing to bind.
 */
package com.torronor.majica.ui.main.home.menu.mypage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import me.prilarel.domain.pojo.HavingCoupon
import me.prilarel.domain.pojo.ItemCoupon

/**
 * The held-coupon list of MyPageFragment, written from its caller: a store header
 * (HavingCouponItemSeparatorViewHolder, whose clear button calls [clear]), the store's coupons
 * (HavingCouponItemViewHolder: [show] opens one, [remove] cancels one), dividers between digital
 * and paper coupons, or a single empty row.
 */
class HavingCouponListAdapter(
    private val show: (HavingCoupon.Coupon.Store, ItemCoupon) -> Unit,
    private val remove: (HavingCoupon.Coupon.Store, ItemCoupon, index: Int) -> Unit,
    private val clear: (storeId: Int, index: Int) -> Unit
) : ListAdapter<HavingCouponItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * The when covers every HavingCouponItem subtype with no else, so a new subtype has to be
     * given a view type here before this compiles.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HavingCouponItem.StoreHeaderItem -> TYPE_STORE
        is HavingCouponItem.CouponItem -> TYPE_COUPON
        HavingCouponItem.DividerItem -> TYPE_DIVIDER
        HavingCouponItem.EmptyItem -> TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_STORE -> HavingCouponItemSeparatorViewHolder.create(parent, clear)
        TYPE_COUPON -> HavingCouponItemViewHolder.create(parent, show, remove)
        else -> {
            // Dividers and the empty row share this branch; only the layout differs, and the
            // anonymous holder carries no state.
            val layout = if (viewType == TYPE_DIVIDER) R.layout.item_having_coupon_divider else R.layout.item_having_coupon_empty
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because getItemViewType and onCreateViewHolder map each subtype to
        // its own holder; the else is the divider or empty row.
        when (val item = getItem(position)) {
            is HavingCouponItem.StoreHeaderItem -> (holder as HavingCouponItemSeparatorViewHolder).bind(item)
            is HavingCouponItem.CouponItem -> (holder as HavingCouponItemViewHolder).bind(item)
            else -> Unit
        }
    }

    private companion object {
        const val TYPE_STORE = 0
        const val TYPE_COUPON = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_EMPTY = 3

        /**
         * Example: a header for store 5 whose iconUrl changes is the same item with different
         * contents, so its row is rebound in place.
         */
        val DIFF = object : DiffUtil.ItemCallback<HavingCouponItem>() {
            override fun areItemsTheSame(oldItem: HavingCouponItem, newItem: HavingCouponItem): Boolean = when {
                oldItem is HavingCouponItem.StoreHeaderItem && newItem is HavingCouponItem.StoreHeaderItem ->
                    oldItem.store.serialStoreId == newItem.store.serialStoreId
                // A coupon row's identity is its whole itemCoupon value, so a coupon whose fields
                // change counts as a different row.
                oldItem is HavingCouponItem.CouponItem && newItem is HavingCouponItem.CouponItem ->
                    oldItem.itemCoupon == newItem.itemCoupon
                else -> oldItem === newItem
            }

            // Data-class equality compares every field; the divider and empty singletons are
            // always equal to themselves.
            override fun areContentsTheSame(oldItem: HavingCouponItem, newItem: HavingCouponItem): Boolean = oldItem == newItem
        }
    }
}
