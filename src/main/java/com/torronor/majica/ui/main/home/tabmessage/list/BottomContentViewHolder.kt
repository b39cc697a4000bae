/*
 * Shows the footer row of the message list: an end-of-list text, placed in one of two text views
 * depending on the Alnovan flag, and a load-more button. The button is shown while another page
 * exists or a load is running, and a click passes the position argument to the callback.
 */
package com.torronor.majica.ui.main.home.tabmessage.list

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setThrottledClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.pojo.Pagination

class BottomContentViewHolder(itemView: View, onLoadMore: (pageIndex: Int?) -> Unit?) :
    BaseViewHolder(itemView) {

    @BindView(R.id.tv_bottom_content)
    lateinit var vContentTextView: TextView

    @BindView(R.id.tv_bottom_content_alnovan)
    lateinit var vContentTextViewAlnovan: TextView

    @BindView(R.id.bt_bottom_load_more)
    lateinit var vLoadMoreButton: MaterialButton


    fun binData(
        showFinalEnd: Boolean,
        pagination: Pagination?,
        onLoadMore: (pageIndex: Int?) -> Unit?,
        isLoading: Boolean? = false,
        position: Int? = 0,
        isAlnovan: Boolean? = false
    ) {

        if (isAlnovan == true) {
            vContentTextViewAlnovan.setVisible(showFinalEnd)
        } else {
            vContentTextView.setVisible(showFinalEnd)
        }
        // Example: hasNext false with isLoading null hides the button, while a null pagination
        // with isLoading true still shows it.
        vLoadMoreButton.setVisible(pagination?.hasNext == true || isLoading == true)

        vLoadMoreButton.setThrottledClick {
            // The value sent as the page index is the position argument, which is 0 when the
            // caller leaves it out.
            onLoadMore.invoke(position)
        }
    }
}
