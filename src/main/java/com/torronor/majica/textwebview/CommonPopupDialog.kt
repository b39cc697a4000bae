/*
 * Shows a dialog from the dialog_common_popup layout, filled with the title, message and OK button
 * text given to the constructor. initView looks up each view by id, copies any non-null text into
 * it and sets the click handlers. A null value leaves the layout's own text in place.
 */
package com.torronor.majica.textwebview

import com.torronor.majica.ui.base.dialog.BaseDialog
import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torronor.majica.R
import app.extensions.onClick
import com.torronor.majica.extension.setLinkText
import com.torronor.majica.extension.setVisible
import com.google.android.material.button.MaterialButton

/**
 * Allows to show different dialogs containing any message.
 **/
class CommonPopupDialog(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val buttonText: String?,
    private val onConfirm: (() -> Unit)?
) : BaseDialog(context) {

    override val layoutId: Int = R.layout.dialog_common_popup

    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var okButton: MaterialButton? = null
    private var closeButton: AppCompatImageView? = null
    private var linkView: LinkTextView? = null

    private val linkText: String? = null
    private val showClose: Boolean? = false
    private val onLinkClick: (() -> Unit)? = null
    private val dismissOnConfirm: Boolean = true

    override fun initView() {
        titleView = findViewById(R.id.tv_title)
        messageView = findViewById(R.id.tv_message)
        okButton = findViewById(R.id.bt_ok)
        closeButton = findViewById(R.id.iv_close)
        linkView = findViewById(R.id.tv_link)

        title?.let { titleView?.text = it }
        message?.let { messageView?.text = it }

        // The link view shows only for a non-empty linkText, and tapping it dismisses the dialog
        // before calling onLinkClick.
        linkView?.setVisible(!linkText.isNullOrEmpty())
        linkText?.let { linkView?.setLinkText(it, null) }
        linkView?.onClick {
            dismiss()
            onLinkClick?.invoke()
        }

        val showButton = buttonText != null || buttonText != null
        okButton?.setVisible(showButton)
        buttonText?.let { okButton?.text = it }
        // With dismissOnConfirm true the dialog closes first and onConfirm runs after, so the
        // callback sees a dismissed dialog.
        okButton?.onClick {
            if (dismissOnConfirm) dismiss()
            onConfirm?.invoke()
        }

        // The close icon appears only when showClose is exactly true, so a null value keeps it
        // hidden.
        closeButton?.setVisible(showClose == true)
        closeButton?.onClick { dismiss() }
    }
}
