/*
 * Fills one message row from a MessageInfo: the formatted receive time, the title, an image loaded
 * from its URL, optional category and tag labels, and point and unread markers. The unread flag
 * both shows the unread icon and sets the row's selected state. For Alnovan rows, the text block
 * is also switched to wrap its content.
 */
package com.torronor.majica.ui.main.home.tabmessage.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.formatCategory
import app.util2.formatDateTime
import com.torronor.majica.extension.loadUrlMessage
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import me.prilarel.domain.pojo.MessageInfo

class MessageContentViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @BindView(R.id.ll_text)
    lateinit var vTextLayout: LinearLayout

    @BindView(R.id.tv_msg_content)
    lateinit var vContentTextView: TextView

    @BindView(R.id.tv_msg_time)
    lateinit var vTimeTextView: TextView

    @BindView(R.id.iv_msg_notice)
    lateinit var vNoticeImageView: ImageView

    @BindView(R.id.iv_msg_unread)
    lateinit var vUnreadImageView: ImageView

    @BindView(R.id.iv_msg_point)
    lateinit var vPointImageView: ImageView

    @BindView(R.id.tv_msg_catogory)
    lateinit var vCategoryTextView: TextView

    @BindView(R.id.tv_msg_title)
    lateinit var vTitleTextView: TextView

    fun bindData(messageInfo: MessageInfo, isAlnovan: Boolean) {
        vTimeTextView.text = formatDateTime(messageInfo.receivedDateTime)
        vContentTextView.text = messageInfo.title
        vNoticeImageView.loadUrlMessage(messageInfo.imageUrl) // isAttachMode = isAlnovan: loadUrlMessage has no such parameter
        // A null category passes null straight to showIfNotEmpty without calling formatCategory.
        vCategoryTextView.showIfNotEmpty(messageInfo.category?.formatCategory())
        vTitleTextView.showIfNotEmpty(messageInfo.tagName)
        // Both markers are set on every bind, so a recycled view does not keep a flag from the
        // message it showed before.
        vPointImageView.setVisible(messageInfo.pointFlg)
        vUnreadImageView.setVisible(messageInfo.unreadFlg)
        // The selected state follows unreadFlg, so it is cleared again when a recycled row is
        // bound to a read message.
        itemView.isSelected = messageInfo.unreadFlg
        // Only Alnovan rows change the text block's height; other rows keep whatever height the
        // layout already has.
        if (isAlnovan) {
            // The params object is read, changed and assigned back, because assigning layoutParams
            // is what makes the view lay itself out again with the new height.
            val mLayoutParams: ViewGroup.LayoutParams = vTextLayout.layoutParams
            mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            vTextLayout.layoutParams = mLayoutParams
        }
    }
}
