/*
 * Shows prefecture names in a dialog and passes the tapped one to onClickItem before closing. The
 * close icon dismisses the dialog without calling onClickItem.
 */
package com.torronor.majica.ui.dialog

import android.content.Context
import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.setThrottledClick
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.ui.view.SimpleRecyclerView
import me.prilarel.domain.pojo.Prefecture

class PrefecturesDialog(
    context: Context,
    private val prefectures: MutableList<Prefecture>,
    private val onClickItem: (Prefecture) -> Unit
) : BaseDialog(context) {
    override val layoutId: Int = R.layout.dialog_prefectures

    override fun initView() {
        findViewById<SimpleRecyclerView>(R.id.rv_prefectures)?.apply {
            // If no entry has prefId 21, indexOfFirst yields -1, and that value is passed to
            // centerIndex as is. A click replaces the entry in the caller's own list with a copy
            // whose isDefault is true, and onClickItem receives that copy. Entries flagged by
            // earlier clicks are not reset.
            setItems(
                items = prefectures,
                mapper = { it.name },
                // Preselects the prefecture with id 21
                centerIndex = prefectures.indexOfFirst { it.prefId == 21 },
                onClickItem = { _, i ->
                    prefectures[i] = prefectures[i].copy(isDefault = true)
                    onClickItem.invoke(prefectures[i])
                    dismiss()
                }
            )
        }
        findViewById<View>(R.id.iv_close)?.setThrottledClick {
            dismiss()
        }
    }
}
