/*
 * Shows a dialog listing stores in two sections, plain stores and stores with location data, each
 * in its own RecyclerView with its own adapter. initView sets a fixed height on the scroll area
 * when there are many stores, hides the location section header when that list is empty, shows an
 * underlined view-all link when asked, and wires the callbacks. Tapping a store in either list
 * hands it to the matching callback and then dismisses the dialog. The find-store button dismisses
 * first and then runs its action, while view-all and the checkbox leave the dialog open.
 */
package com.torronor.majica.ui.main.home.coupon.store

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextUnderLine
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.util.DisplayUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.CouponInfoLocationStore
import me.prilarel.domain.pojo.CouponInfoStore

class CouponStoreDialog(
    context: Context,
    private val hasViewAll: Boolean,
    private val stores: List<CouponInfoStore>,
    private val locationStores: List<CouponInfoLocationStore>,
    private val storeItemClick: (store: CouponInfoStore) -> Unit,
    private val locationStoreItemClick: (store: CouponInfoLocationStore) -> Unit,
    private val checkChange: (isChecked: Boolean) -> Unit,
    private val findStoreAction: () -> Unit,
    private val viewAllAction: () -> Unit,
    private val isCheckBox: Boolean
) : BaseDialog(context) {

    override val layoutId = R.layout.dialog_coupon_store
    override var screenName = "coupon_shopselect"

    override fun initView() {
        // dimen_100 is used as the margin at top and bottom, so the scroll area gets the screen
        // height minus twice this value.
        val margin = context.resources.getDimensionPixelOffset(R.dimen.dimen_100)
        // Six or more stores in total give the scroll view a fixed height; five or fewer keep the
        // layout height. For example, 3 stores plus 3 location stores makes 6, which sets the
        // fixed height.
        if ((stores.size + locationStores.size) > 5) {
            findViewById<NestedScrollView>(R.id.sv_store)?.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.height = DisplayUtils.screen.height() - (margin * 2)
                layoutParams = params
            }
        }
        // Only the location section's title and divider are hidden; its RecyclerView still
        // receives the empty list below.
        if(locationStores.isEmpty()){
            findViewById<MaterialTextView>(R.id.tv_location_store_title)?.isVisible = false
            findViewById<View>(R.id.divider_location_store_title)?.isVisible = false
        }
        if (hasViewAll) {
            // The link is only ever made visible here; without hasViewAll the layout's own
            // visibility applies.
            findViewById<FrameLayout>(R.id.fl_view_all)?.isVisible = true
            //Add underline to View all
            findViewById<TextView>(R.id.tv_view_all)?.apply {
                setTextUnderLine(this, this.text.toString())
            }
        }

        // The callback runs before dismiss, so the caller receives the store while the dialog is
        // still showing.
        val couponStoreListAdapter = CouponStoreListAdapter { store ->
            storeItemClick.invoke(store)
            dismiss()
        }
        // set up coupon store list
        findViewById<RecyclerView>(R.id.rv_used_store)?.apply {
            adapter = couponStoreListAdapter
        }
        couponStoreListAdapter.submitList(stores)

        val couponLocationStoreListAdapter = CouponLocationStoreListAdapter { store ->
            locationStoreItemClick.invoke(store)
            dismiss()
        }
        // set up coupon location store list
        findViewById<RecyclerView>(R.id.rv_location_store)?.apply {
            adapter = couponLocationStoreListAdapter
        }
        couponLocationStoreListAdapter.submitList(locationStores)

        findViewById<MaterialCheckBox>(R.id.cb_display)?.apply {
            // The initial value is set before the listener is attached, so setting it does not
            // call checkChange.
            isChecked = isCheckBox
            setOnCheckedChangeListener { _, isChecked ->
                checkChange.invoke(isChecked)
            }
        }

        findViewById<MaterialButton>(R.id.bt_find_store)?.setDebouncedClick {
            // Here dismiss comes before the action, the reverse of the order used for store taps.
            dismiss()
            findStoreAction.invoke()
        }

        // This listener is on tv_view_all itself, not on its frame, and it does not dismiss the
        // dialog.
        findViewById<View>(R.id.tv_view_all)?.setDebouncedClick {
            viewAllAction.invoke()
        }
    }

    /**
     * Resets the store scroll area to the top for callers that keep the dialog open; it does
     * nothing if sv_store is absent.
     */
    fun scrollToTop() {
        findViewById<NestedScrollView>(R.id.sv_store)?.scrollTo(0,0)
    }
}
