/*
 * Builds a message dialog from public properties: a title, an optional message, up to two
 * underlined links and two buttons. initView looks up the six views, then each init step reads its
 * properties once and hides, labels or wires its view. Every link or button click dismisses the
 * dialog before running its callback. The properties must be set before initView runs, because
 * later changes are never applied to the views.
 */
package com.torronor.majica.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.extension.findBaseActivity
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.setTextUnderLine
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.ui.view.text.LinkTextView
import me.prilarel.common.api.DialogLink

class MessageDialog
constructor(context: Context) : BaseDialog(context) {

    // Filled in by initView. Each init step reaches these through safe calls, so an id missing
    // from the layout makes that step do nothing.
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var linkView: LinkTextView? = null
    private var secondLinkView: LinkTextView? = null
    private var negativeButton: Button? = null
    private var positiveButton: Button? = null

    var title: String? = null
    var message: String? = null
    var link: DialogLink? = null
    var secondLink: DialogLink? = null
    var negativeText: String? = null
    var positiveText: String? = null
    var isHideNegative = false
    var isHidePositive = false
    var negativeCallback: (() -> Unit)? = null
    var positiveCallback: (() -> Unit)? = null
    var linkCallback: (() -> Unit)? = null
    var secondLinkCallback: (() -> Unit)? = null

    override val layoutId: Int = R.layout.dialog_message


    private fun initLink() {
        // A null link object, a null URL or a blank URL all hide the view, and no click handler is
        // attached.
        if (link?.link.isNullOrBlank()) linkView?.hide()
        else {
            linkView?.setTextUnderLine(link?.task)
            linkView?.setDebouncedClick {
                dismiss()
                // A set callback returns Unit, which is non-null, so it takes the place of opening
                // the URL. Only a missing callback yields null and opens link?.link.
                if (linkCallback?.invoke() == null) {
                    findBaseActivity(context)?.activityNavigator?.openUrl(link?.link)
                }
            }
        }
    }

    private fun initSecondLink() {
        if (secondLink?.link.isNullOrBlank()) secondLinkView?.hide()
        else {
            secondLinkView?.setTextUnderLine(secondLink?.task)
            secondLinkView?.setDebouncedClick {
                dismiss()
                // Placeholder links are not opened
                if (secondLinkCallback?.invoke() == null &&
                    secondLink?.link?.contains("dummyLink2") == false
                ) findBaseActivity(context)
                    ?.activityNavigator
                    ?.openUrl(secondLink?.link)
            }
        }
    }

    private fun initMessage() {
        if (message.isNullOrBlank()) messageView?.hide()
        else messageView?.text = message
    }

    private fun initNegativeButton() {
        // A null or blank text keeps the label from the layout.
        if (!negativeText.isNullOrBlank()) negativeButton?.text = negativeText
        // A hidden button gets no click handler, so negativeCallback can never run from it.
        if (isHideNegative) negativeButton?.hide()
        else negativeButton?.setDebouncedClick {
            dismiss()
            negativeCallback?.invoke()
        }
    }

    private fun initPositiveButton() {
        if (!positiveText.isNullOrBlank()) positiveButton?.text = positiveText
        if (isHidePositive) positiveButton?.hide()
        else positiveButton?.setDebouncedClick {
            dismiss()
            positiveCallback?.invoke()
        }
    }

    private fun initTitle() {
        // Unlike the message, a null or blank title is not hidden; the view just shows empty text.
        titleView?.text = title
    }

    override fun initView() {
        titleView = findViewById(R.id.tv_title)
        messageView = findViewById(R.id.tv_message)
        linkView = findViewById(R.id.tv_link)
        secondLinkView = findViewById(R.id.tv_link_2)
        negativeButton = findViewById(R.id.bt_negative)
        positiveButton = findViewById(R.id.bt_positive)
        // The lookups above must come first, because each init step reads its cached view.
        initTitle()
        initMessage()
        initLink()
        initSecondLink()
        initNegativeButton()
        initPositiveButton()
    }
}
