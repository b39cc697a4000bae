/*
 * Lists AddressData entries as single-line rows, and each row uses the item_row_single_list
 * layout.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import me.prilarel.domain.pojo.AddressData

class AddressAdapter : BaseAdapter<AddressData, AddressAdapter.AddressViewHolder>() {
    override fun getItemLayoutResId(position: Int): Int {
        return R.layout.item_row_single_list
    }

    override fun createViewHolder(view: View, position: Int): AddressViewHolder {
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // City and address are joined with no separator: city "A" and address "B" give the row
        // text "AB".
        holder.tvItem.text = items[position].city + items[position].address
    }

    /**
     * tvItem is filled by the generated view binding when the holder is created.
     */
    class AddressViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_item_single)
        lateinit var tvItem: TextView
    }
}
