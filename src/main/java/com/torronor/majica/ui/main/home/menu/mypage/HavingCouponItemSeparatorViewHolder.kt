/*
 * Renders a store header row in the coupon list, with the store's short name, its icon, a divider
 * and a clear button. bind hides the divider on the first adapter position, shows the clear button
 * only when the store allows cancelling all, and wires the button to the clear callback with the
 * store ID and the row's position. create inflates item_having_coupon_store_separator without
 * attaching it to the parent and wraps it in a holder.
 */
package com.torronor.majica.ui.main.home.menu.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.setOnDebounceClick
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class HavingCouponItemSeparatorViewHolder(
    rootView: View,
    private val clear: (storeId: Int, index: Int) -> Unit
) : RecyclerView.ViewHolder(rootView) {
    /**
     * The !! makes construction fail at once if the layout lacks any of these IDs.
     */
    private val storeName = rootView.findViewById<MaterialTextView>(R.id.tv_store_name)!!
    private val storeImage = rootView.findViewById<AppCompatImageView>(R.id.img_store)!!
    private val clearButton = rootView.findViewById<MaterialButton>(R.id.bt_clear)!!
    private val divider = rootView.findViewById<View>(R.id.divider_first)!!

    fun bind(separator: HavingCouponItem.StoreHeaderItem) {
        val position = absoluteAdapterPosition
        // For example, position 0 gives GONE and position 3 gives VISIBLE.
        divider.visibility = if (position == 0) View.GONE else View.VISIBLE
        val store = separator.store
        storeName.text = store.shortName
        // A null isAllCancel counts as false, so the button stays hidden.
        clearButton.visibility = if (store.isAllCancel ?: false) View.VISIBLE else View.GONE
        // When iconUrl is null, defaultIconUrl is loaded instead.
        storeImage.loadIconShop(
            groupId = separator.iconRes,
            master = separator.isShopIcon,
            url = separator.iconUrl ?: separator.defaultIconUrl
        )
        clearButton.setOnDebounceClick {
            // If serialStoreId is null, the tap returns without calling clear. The position is
            // read at tap time, not at bind time.
            clear(
                store.serialStoreId?.toInt() ?: return@setOnDebounceClick,
                absoluteAdapterPosition
            )
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            clear: (storeId: Int, index: Int) -> Unit
        ): HavingCouponItemSeparatorViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_having_coupon_store_separator,
                parent,
                false
            )

            return HavingCouponItemSeparatorViewHolder(
                rootView = view,
                clear = clear
            )
        }
    }
}
