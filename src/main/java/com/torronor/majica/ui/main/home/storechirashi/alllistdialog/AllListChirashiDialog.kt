/*
 * Shows a popup that lists stores and hands the tapped one to the caller. initView attaches an
 * adapter with a divider, fills it with stores, and wires the close button. Tapping a store
 * dismisses the dialog before running the callback.
 */
package com.torronor.majica.ui.main.home.storechirashi.alllistdialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.ui.base.dialog.BaseDialog
import me.prilarel.domain.pojo.Store

class AllListChirashiDialog(context: Context, private val stores: List<Store>, private val storeItemClick: (Store) -> Unit) : BaseDialog(context) {
    override val layoutId: Int = R.layout.fragment_all_coupon_store
    override var screenName: String = "flyer_myshop_list_popup"

    override fun initView() {
        val rv = findViewById<RecyclerView>(R.id.rv_stores)
        // The dialog is dismissed first, so the callback runs after the popup has closed.
        val adapter: BaseAdapter<Store, AllListChirashiViewHolder> = AllListChirashiAdapter { store ->
            dismiss()
            storeItemClick.invoke(store)
        }
        // findViewById may return null here. In that case no adapter is attached, although
        // setItems still fills it.
        rv?.adapter = adapter
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable can't be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(
            context,
            R.drawable.divider_coupon_cateogry_page_horizontal_item
        )?.let { drawable ->
            dividerItemDecoration.setDrawable(drawable)
        }
        rv?.addItemDecoration(dividerItemDecoration)
        adapter.setItems(stores)

        findViewById<AppCompatImageView>(R.id.bt_close)?.setOnSafeClickListener {
            dismiss()
        }
    }
}
