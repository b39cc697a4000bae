/*
 * Shows a dialog that lists the given stores in a RecyclerView with dividers between rows. Tapping
 * a store closes the dialog and then passes that store to the caller's callback. The close button
 * only dismisses the dialog.
 */
package com.torronor.majica.ui.main.home.pricescan.allstore

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.setOnDebouncedClickListener
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.ui.base.dialog.BaseDialog
import me.prilarel.domain.pojo.Store

class AllPriceStoreDialog(
    context: Context,
    private val stores: List<Store>,
    private val storeItemClick: (Store) -> Unit
) : BaseDialog(context) {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_price_all_store

    override fun initView() {
        val vRecyclerView = findViewById<RecyclerView>(R.id.rv_stores)
        // dismiss runs before storeItemClick, so the callback gets the store while the dialog is
        // already closing.
        val adapter: BaseAdapter<Store, AllPriceStoreViewHolder> = AllPriceStoreAdapter { item ->
            dismiss()
            storeItemClick(item)
        }
        vRecyclerView?.adapter = adapter
        // The custom divider drawable is set only if it resolves; if it does not, the decoration
        // keeps its default divider.
        vRecyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(
                context,
                R.drawable.divider_coupon_cateogry_page_horizontal_item
            )?.let {
                setDrawable(it)
            }
        })

        adapter.setItems(stores)

        findViewById<AppCompatImageView>(R.id.bt_close)?.setOnDebouncedClickListener {
            dismiss()
        }
    }
}
