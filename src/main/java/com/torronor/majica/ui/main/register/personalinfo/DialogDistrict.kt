/*
 * Dialog with a single scrolling list of PrefectureItem entries. It opens scrolled close to the
 * entry marked isDefault. Row handling is left to PrefectureAdapter, which receives onClickItem
 * and reports a tapped position. The close icon only calls onClickClose, so dismissing the dialog
 * is up to the caller's callbacks.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.ui.base.dialog.BaseDialog
import me.prilarel.domain.pojo.PrefectureItem

class DialogDistrict(
    context: Context,
    private val listData: List<PrefectureItem>,
    private val onClickItem: (itemPosition: Int) -> Unit,
    private val onClickClose: () -> Unit
) : BaseDialog(context) {

    private var recyclerView: RecyclerView? = null
    private var closeButton: AppCompatImageView? = null

    override val layoutId = R.layout.dialog_single_list

    override fun initView() {
        recyclerView = findViewById(R.id.rcv_single_list)
        closeButton = findViewById(R.id.iv_close)
        val layoutManager = LinearLayoutManager(context)
        // Scroll so that two items above the default one stay visible
        val indexCheck = listData.indexOfFirst { it.isDefault } - 2
        // For example, if the default is at index 5, then indexCheck is 3 and item 3 is at the
        // top. With no default entry, indexOfFirst returns -1, which gives -3.
        layoutManager.scrollToPositionWithOffset(indexCheck, 0)
        recyclerView?.layoutManager = layoutManager
        val adapter = PrefectureAdapter(onClickItem)
        recyclerView?.adapter = adapter
        // The adapter gets its own copy of listData, so the positions it reports index the same
        // order as listData.
        adapter.items = listData.toMutableList()
        closeButton?.setDebouncedClick {
            onClickClose()
        }
    }
}
