/*
 * Lists sort categories in a dialog and reports the tapped one to the caller before closing. A tap
 * looks up the category by the reported position in the same list that was bound, so positions
 * must index sortCategories. The close icon dismisses without calling back.
 */
package com.torronor.majica.ui.dialog

import android.content.Context
import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.setClickDebounced
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.ui.view.CouponSortRecycleView
import me.prilarel.domain.pojo.SortCategoryItem

class CouponSortDialog(
    context: Context,
    private val sortCategories: List<SortCategoryItem>,
    private val onClickItem: (SortCategoryItem) -> Unit
) : BaseDialog(context) {
    override val layoutId = R.layout.dialog_sort_coupon

    override var screenName: String = "coupon_sortlist"

    override fun initView() {
        findViewById<CouponSortRecycleView>(R.id.rv_prefectures)?.let { rv ->
            rv.bindItems(sortCategories) {_, position ->
                val category = sortCategories[position]
                onClickItem(category)
                dismiss()
            }
        }

        findViewById<View>(R.id.iv_close)?.setClickDebounced {
            dismiss()
        }
    }
}
