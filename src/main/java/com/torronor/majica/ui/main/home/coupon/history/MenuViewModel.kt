package com.torronor.majica.ui.main.home.coupon.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R

/**
 * The paged list of HistoryCouponFragment (the fragment names it MenuViewModel): a use-date header
 * row, a used coupon's row (title and expiration date), or the single row shown when there is no
 * history.
 */
class MenuViewModel : PagingDataAdapter<HistoryCouponUiItem, MenuViewModel.RowViewHolder>(DIFF) {

    class RowViewHolder(parent: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
    ) {
        /**
         * These lookups are nullable, so a layout without these ids leaves the field null and
         * binding skips it.
         */
        val text1: TextView? = itemView.findViewById(android.R.id.text1)
        val text2: TextView? = itemView.findViewById(android.R.id.text2)
    }

    /**
     * A null placeholder item lands in else and gets the separator layout.
     */
    override fun getItemViewType(position: Int): Int = when (peek(position)) {
        is HistoryCouponUiItem.Coupon -> TYPE_COUPON
        // Empty is an object, so it is matched by equality rather than with is.
        HistoryCouponUiItem.Empty -> TYPE_EMPTY
        else -> TYPE_SEPARATOR
    }

    /**
     * The view type is the value getItemViewType returned; any other value falls back to the
     * one-line layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder = when (viewType) {
        TYPE_COUPON -> RowViewHolder(parent, android.R.layout.simple_list_item_2)
        TYPE_EMPTY -> RowViewHolder(parent, R.layout.item_history_coupon_empty)
        else -> RowViewHolder(parent, android.R.layout.simple_list_item_1)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        // Empty rows and placeholders bind nothing, so the empty layout shows just as it was
        // inflated.
        when (val item = getItem(position)) {
            is HistoryCouponUiItem.Coupon -> {
                holder.text1?.text = item.itemCoupon.title
                holder.text2?.text = item.itemCoupon.expirationDate
            }
            is HistoryCouponUiItem.Separator -> holder.text1?.text = item.date
            else -> Unit
        }
    }

    private companion object {
        /**
         * These are used only here, so their values only need to differ from one another.
         */
        const val TYPE_COUPON = 0
        const val TYPE_SEPARATOR = 1
        const val TYPE_EMPTY = 2

        val DIFF = object : DiffUtil.ItemCallback<HistoryCouponUiItem>() {
            // Identity is whole-value equality. A coupon row whose fields change counts as removed
            // and re-inserted, not updated in place, and two Separators with the same date count
            // as one row.
            override fun areItemsTheSame(oldItem: HistoryCouponUiItem, newItem: HistoryCouponUiItem): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: HistoryCouponUiItem, newItem: HistoryCouponUiItem): Boolean =
                oldItem == newItem
        }
    }
}
