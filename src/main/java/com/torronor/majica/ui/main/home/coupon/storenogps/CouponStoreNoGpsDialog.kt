/*
 * Shows a scrollable dialog that lists coupon stores and offers actions to turn on GPS, find a
 * store and view all stores. initView connects each view to a constructor callback. Tapping a
 * store row or the find-store button dismisses the dialog before calling its callback. The GPS
 * button leaves the dialog open and calls turnGpsOnAction or checkPermissionGps depending on
 * whether GPS is on. The checkbox starts from isCheckBox and reports later toggles through
 * checkChange, and scrollToTop resets the content scroll after setup.
 */
package com.torronor.majica.ui.main.home.coupon.storenogps

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.isGpsEnabled
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextUnderLine
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.util.DisplayUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import me.prilarel.domain.pojo.CouponInfoStore

class CouponStoreNoGpsDialog(
    context: Context,
    private val hasViewAllStore: Boolean,
    private val stores: List<CouponInfoStore>,
    private val storeItemClick: (CouponInfoStore) -> Unit,
    private val turnGpsOnAction: () -> Unit,
    private val findStoreAction: () -> Unit,
    private val checkChange: (Boolean) -> Unit,
    private val viewAllAction: () -> Unit,
    private val checkPermissionGps: () -> Unit,
    private val isCheckBox: Boolean,
) : BaseDialog(context) {
    override var screenName: String = "coupon_shopselect"

    override val layoutId: Int = R.layout.dialog_coupon_store_no_gps

    override fun initView() {
        val margin = context.resources.getDimensionPixelOffset(R.dimen.dimen_100)
        // Limit the content height to the screen height minus a margin at top and bottom
        findViewById<NestedScrollView?>(R.id.sv_content)?.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // The height is set to this exact value rather than left to wrap its content; for a
            // 2000 px screen and a 100 px margin it becomes 1800 px.
            val maxHeight = DisplayUtils.screenHeight() - 2 * margin
            layoutParams.height = maxHeight
            this.layoutParams = layoutParams
        }
        // Dismisses first, then hands the tapped store to the caller.
        val adapter = CouponStoreNoGpsListAdapter {
            dismiss()
            storeItemClick.invoke(it)
        }

        findViewById<RecyclerView?>(R.id.rv_used_store)?.apply {
            this.adapter = adapter
        }
        adapter.submitList(stores)

        // The view-all frame is made visible only here, while its click handler below is attached
        // either way.
        if (hasViewAllStore) {
            findViewById<FrameLayout?>(R.id.fl_view_all)?.apply {
                isVisible = true
            }

            findViewById<TextView?>(R.id.tv_view_all)?.apply {
                setTextUnderLine(this, text.toString())
            }
        }

        findViewById<MaterialButton?>(R.id.bt_turn_gps_on)?.apply {
            setDebouncedClick {
                // Qualified so that the check uses the dialog's context rather than the button's.
                if (this@CouponStoreNoGpsDialog.context.isGpsEnabled()) {
                    turnGpsOnAction.invoke()
                } else {
                    checkPermissionGps.invoke()
                }
            }
        }

        findViewById<MaterialButton?>(R.id.bt_find_store)?.apply {
            setDebouncedClick {
                dismiss()
                findStoreAction.invoke()
            }
        }

        // isChecked is set before the listener is attached, so the initial state does not reach
        // checkChange.
        findViewById<MaterialCheckBox?>(R.id.cb_display)?.apply {
            isChecked = isCheckBox
        }?.setOnCheckedChangeListener { _, isChecked ->
            checkChange.invoke(isChecked)
        }

        findViewById<View?>(R.id.tv_view_all)?.apply {
            setDebouncedClick {
                viewAllAction.invoke()
            }
        }
    }

    fun scrollToTop() {
        findViewById<NestedScrollView?>(R.id.sv_content)?.apply {
            scrollTo(0, 0)
        }
    }
}
