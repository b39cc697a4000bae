/*
 * Builds a general-purpose dialog from constructor values. initView looks up the title, message,
 * OK button, close icon and link view, fills in whichever texts were given, and shows or hides
 * each optional part from its argument. The OK button, link and close icon each close the dialog
 * and then run their callback, but isDismissOnOkClick can keep the dialog open after OK. The
 * secondary constructor maps the older argument names onto the primary one.
 */
package com.torronor.majica.ui.main.home.popup

import android.content.Context
import android.text.util.Linkify
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.visibleOrGone
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.ui.base.dialog.BasePopup
import com.torronor.majica.ui.view.text.LinkTextView
import com.google.android.material.button.MaterialButton

class CommonPopupDialog(
    context: Context,private val title: String? = null,
    private val message: String? = null,
    private val messageOk: String? = null,
    private val link: String? = null,
    private val isShowClose: Boolean? = true,
    private val onAccept: (() -> Unit)? = null,
    private val onLinkClicked: (() -> Unit)? = null,
    private val isDismissOnOkClick: Boolean = true,
    isOneTime: Boolean = false
) : BaseDialog(context),BasePopup {

    override val layoutId: Int get() = layoutResId

    override val isOneTimePopup: Boolean = isOneTime

    override val fieldValidateDuplicate: Any?
        get() = message

    private val layoutResId = R.layout.dialog_common_popup

    var titleView: TextView? = null
    var messageView: TextView? = null
    var okButton: MaterialButton? = null
    var closeButton: AppCompatImageView? = null
    var linkView: LinkTextView? = null



    override fun initView() {
        titleView = findViewById(R.id.tv_title)
        messageView = findViewById(R.id.tv_message)
        okButton = findViewById(R.id.bt_ok)
        closeButton = findViewById(R.id.iv_close)
        linkView = findViewById(R.id.tv_link)

        title?.let {
            titleView?.text = it
        }

        message?.let {
            messageView?.text = it
        }

        // The link view is hidden for null or empty links, though an empty non-null link still
        // reaches setTextHtml.
        linkView?.visibleOrGone(!link.isNullOrEmpty())

        link?.let {
            linkView?.setTextHtml(it)
        }

        // The dialog is dismissed before onLinkClicked runs.
        linkView?.setDebouncedClick {
            dismiss()
            onLinkClicked?.invoke()
        }

        // The button shows whenever a label is given, even an empty one; only a null label hides
        // it.
        okButton?.visibleOrGone(messageOk != null)
        messageOk?.let {
            okButton?.text = it
        }

        okButton?.setDebouncedClick {
            // With isDismissOnOkClick false, OK runs onAccept but leaves the dialog open.
            if (isDismissOnOkClick) {
                dismiss()
            }
            onAccept?.invoke()
        }

        // Only an explicit true shows the close icon; null hides it just as false does.
        closeButton?.visibleOrGone(isShowClose == true)
        closeButton?.setDebouncedClick {
            dismiss()
        }
    }

    /**
     * The older home screen's form: [labelButtonActive] is the OK button's label, [onSubmit] runs
     * on OK, [showCloseIcon] shows the close icon, [cancelable] lets back/outside close it, and
     * [autoLinkMessage] makes links in the message tappable. A null context (a detached screen)
     * is not allowed.
     */
    constructor(
        activity: Context?,
        title: String? = null,
        message: String? = null,
        labelButtonActive: String? = null,
        cancelable: Boolean = true,
        onSubmit: (() -> Unit)? = null,
        showCloseIcon: Boolean = true,
        autoLinkMessage: Boolean = false
    ) : this(requireNotNull(activity), title, message, labelButtonActive, null, showCloseIcon, onSubmit) {
        // Applied after the primary constructor, which never sets cancelability itself.
        setCancelable(cancelable)
        if (autoLinkMessage) {
            // Linking waits until show time because messageView stays null until initView looks it
            // up; it runs again on every show.
            addOnShowListener { messageView?.let { Linkify.addLinks(it, Linkify.ALL) } }
        }
    }
}
