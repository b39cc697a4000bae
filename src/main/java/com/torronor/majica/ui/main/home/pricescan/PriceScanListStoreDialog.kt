/*
 * Shows a fixed list of stores in a dialog, plus a close button and an optional "view all" link.
 * initView builds the store adapter and sets it on the list with a divider, then submits the
 * stores once. Picking a store dismisses the dialog before passing that store to storeItemClick.
 * The close button only dismisses, while the link is shown or hidden by isShowViewMore and runs
 * viewAllAction when tapped.
 */
package com.torronor.majica.ui.main.home.pricescan

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.debounceClick
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.dialog.BaseDialog
import me.prilarel.domain.pojo.Store

class PriceScanListStoreDialog(
    context: Context,
    private val stores: List<Store>,
    private val storeItemClick: (store: Store) -> Unit,
    private val isShowViewMore: Boolean,
    private val viewAllAction: () -> Unit
) : BaseDialog(context) {

    override val layoutId = R.layout.dialog_price_list_store
    override var screenName = "itemsearch_shopselect_popup"

    override fun initView() {
        val rvStore = findViewById<RecyclerView>(R.id.rv_stores)
        val priceStoreAdapter = PriceScanListStoreAdapter {
            // Dismisses first and then hands over the store, so the caller's reaction runs after
            // the dialog has closed.
            dismiss()
            storeItemClick.invoke(it)
        }
        rvStore?.adapter = priceStoreAdapter

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default vertical divider.
        ContextCompat.getDrawable(
            context,
            R.drawable.divider_coupon_cateogry_page_horizontal_item
        )?.let {
            dividerItemDecoration.setDrawable(
                it
            )
        }
        rvStore?.addItemDecoration(dividerItemDecoration)
        // The list is submitted only here, so later changes to the caller's list are not shown
        // while the dialog is open.
        priceStoreAdapter.submitList(stores)

        val btnClose = findViewById<AppCompatImageView>(R.id.bt_close)
        // Closing this way calls neither storeItemClick nor viewAllAction.
        btnClose?.debounceClick { dismiss() }
        val tvViewAll = findViewById<View>(R.id.tv_view_all)
        isShowViewMore.apply {
            if (this) {
                tvViewAll?.show()
            } else {
                tvViewAll?.hide()
            }
        }
        tvViewAll?.debounceClick {
            viewAllAction.invoke()
        }
    }
}
