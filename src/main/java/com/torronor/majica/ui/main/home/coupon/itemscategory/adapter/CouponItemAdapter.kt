package com.torronor.majica.ui.main.home.coupon.itemscategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.ui.main.home.coupon.itemscategory.CouponListItem
import me.prilarel.domain.pojo.CouponInfoItemData

/**
 * The rows of a coupon list page: a coupon (ItemCategoryViewHolder), the first page's page-link
 * header (TenantCategoryViewHolder, reporting its store) and the empty-state row.
 *
 * @param onItemEventClick the use button of a coupon, with its row.
 * @param onCancelClick the cancel link of a booked coupon, with its row.
 * @param onCouponInfoClick a tap on the coupon itself.
 * @param onButtonEventClick a tap on the page-link header, with the header's store id.
 */
class CouponItemAdapter(
    private val onItemEventClick: (CouponInfoItemData, Int) -> Unit,
    private val onCancelClick: (CouponInfoItemData, Int) -> Unit,
    private val onCouponInfoClick: (CouponInfoItemData) -> Unit,
    private val onButtonEventClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val differ = AsyncListDiffer(this, DIFF)

    /** Shows [list]; [commitCallback] runs once the list is applied. */
    fun submitList(list: List<CouponListItem>?, commitCallback: Runnable?) {
        differ.submitList(list, commitCallback)
    }

    /** The coupon of the row at [position], or null when that row is no coupon (or absent). */
    fun getItem(position: Int): CouponInfoItemData? =
        (differ.currentList.getOrNull(position) as? CouponListItem.CouponItem)?.data

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is CouponListItem.CouponItem -> TYPE_COUPON
        is CouponListItem.PageLinksItem -> TYPE_PAGE_LINKS
        is CouponListItem.EmptyListItem -> TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_PAGE_LINKS -> TenantCategoryViewHolder.create(parent, onButtonEventClick)
            TYPE_EMPTY -> EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_empty_coupon_center, parent, false) as ViewGroup
            )
            else -> ItemCategoryViewHolder.create(
                parent,
                inPopup = false,
                onUseCoupon = onItemEventClick,
                onRemoveCoupon = onCancelClick,
                onAttemptDetailCoupon = onCouponInfoClick
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = differ.currentList[position]) {
            is CouponListItem.CouponItem -> (holder as ItemCategoryViewHolder).bind(item.data)
            is CouponListItem.PageLinksItem ->
                (holder as TenantCategoryViewHolder).bind(item.pageLink, item.serialStoreId)
            is CouponListItem.EmptyListItem -> (holder as EmptyViewHolder).bind()
        }
    }

    private class EmptyViewHolder(rootView: ViewGroup) : RecyclerView.ViewHolder(rootView) {
        private val messageView: TextView = rootView.findViewById(R.id.textViewEmpty)

        fun bind() {
            messageView.setText(R.string.coupon_list_title_empty)
        }
    }

    companion object {
        private const val TYPE_COUPON = 0
        private const val TYPE_PAGE_LINKS = 1
        private const val TYPE_EMPTY = 2

        private val DIFF = object : DiffUtil.ItemCallback<CouponListItem>() {
            override fun areItemsTheSame(oldItem: CouponListItem, newItem: CouponListItem): Boolean =
                if (oldItem is CouponListItem.CouponItem && newItem is CouponListItem.CouponItem) {
                    oldItem.data.couponId == newItem.data.couponId
                } else {
                    oldItem == newItem
                }

            override fun areContentsTheSame(oldItem: CouponListItem, newItem: CouponListItem): Boolean =
                oldItem == newItem
        }
    }
}
