/*
 * Shows a location-related popup whose title, message, button text and icon can be replaced by
 * properties set before initView runs. Each text is applied only when non-blank, so a null or
 * blank value keeps whatever the layout defines. The single button runs the optional callback and
 * then dismisses.
 */
package com.torronor.majica.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torronor.majica.R
import com.torronor.majica.extension.loadUrl
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.ui.base.dialog.BaseDialog

class GpsDialog(context: Context) : BaseDialog(context) {

    var title: String? = null

    var message: String? = null

    var positiveText: String? = null

    var onPositiveClick: (() -> Unit)? = null

    var imageUrl: String? = null

    private var titleView: TextView? = null

    private var messageView: TextView? = null

    private var positiveButton: Button? = null

    private var gpsIcon: AppCompatImageView? = null

    override val layoutId = R.layout.dialog_popup_gps

    override fun initView() {
        titleView = findViewById(R.id.tv_title)
        messageView = findViewById(R.id.tv_message)
        positiveButton = findViewById(R.id.bt_positive)
        gpsIcon = findViewById(R.id.iv_gps)
        if (!title.isNullOrBlank()) {
            titleView?.text = title
        }

        if (!message.isNullOrBlank()) {
            messageView?.text = message
        }

        // The image loader is called only for a non-null URL; an empty string is still passed on.
        imageUrl?.let {
            gpsIcon?.loadUrl(url = it)
        }

        if (!positiveText.isNullOrBlank()) {
            positiveButton?.text = positiveText
        }

        positiveButton?.setDebouncedClick {
            // onPositiveClick is read at click time, so it may be assigned after the view is set
            // up.
            onPositiveClick?.invoke()
            dismiss()
        }
    }
}
