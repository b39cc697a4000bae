/*
 * Binds each Store to a row showing its icon, its short name, and a check drawable at the end when
 * favoriteFlg is set. Row clicks go to onItemClickListener with the bound position and item. The
 * fragment answers by calling moveSelection, which moves the flag by replacing both items with
 * copies and redraws only those two rows.
 */
package com.torronor.majica.ui.main.home.menu.member.changecommonusingstore

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.onDebounceClick
import com.torronor.majica.ui.base.adapter.BaseAdapter
import me.prilarel.domain.pojo.Store

class CommonUsingStoreAdapter : BaseAdapter<Store, CommonUsingStoreViewHolder>() {
    var onItemClickListener: ((Int, Store) -> Unit)? = null

    override fun getItemLayoutResId(position: Int): Int = R.layout.item_store_common_using

    override fun createViewHolder(view: View, viewType: Int): CommonUsingStoreViewHolder {
        return CommonUsingStoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonUsingStoreViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.vStoreAvatar.loadIconShop(
            groupId = item.businessCategory,
            master = item.isUseLocalImage,
              url = item.iconPathH
        )
        holder.vStoreName.text = item.shortName
        if(item.favoriteFlg) {
            holder.vStoreName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_check_gender,
                0
            )
        } else {
            // The drawable has to be cleared here, because holders are recycled and a reused row
            // that once showed the check would otherwise keep it.
            holder.vStoreName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        // The listener is set again on every bind and captures this bind's position and item;
        // because moveSelection calls notifyItemChanged, the rebind captures the updated copy.
        holder.itemView.onDebounceClick() {
            onItemClickListener?.invoke(position, item)
        }
    }

    // Moves the favourite mark from the item at oldPosition to the item at newPosition.
    fun moveSelection(oldPosition: Int, newPosition: Int) {
        // Tapping the already-marked row changes nothing and triggers no redraw.
        if (oldPosition == newPosition) return
        // Both positions must be valid indices into items.
        items[oldPosition] = items[oldPosition].copy(favoriteFlg = false)
        notifyItemChanged(oldPosition)
        items[newPosition] = items[newPosition].copy(favoriteFlg = true)
        notifyItemChanged(newPosition)
    }
}
