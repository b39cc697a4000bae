/*
 * Shows an app-update prompt with a title, a message page loaded from a URL into a web view, an
 * accept button and a close icon. The close icon is hidden when the update is required, and only
 * the close path dismisses the dialog itself; accepting just runs the caller's callback.
 */
package com.torronor.majica.ui.main.home.popup

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.torronor.majica.R
import com.torronor.majica.extension.onSafeClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.ui.view.web.LoadingWebView

class UpdateAppDialog(
    context: Context,
    private val requireUpdate: Boolean,
    private val title: String? = null,
    private val urlMessage: String? = null,
    private val onAccept: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
) : BaseDialog(context, 3) {

    /**
     * This is a constant, so isOneTimePopup always returns true.
     */
    private val oneTimePopup = true
    override val layoutId: Int
        get() = R.layout.dialog_update_app

    override val isOneTimePopup: Boolean get() {
        return oneTimePopup
    }

    override var fragmentName: String = "home_update_popup"

    var textTitle: TextView? = null

    var imageClose: AppCompatImageView? = null

    var webView: LoadingWebView? = null

    var buttonAccept: Button? = null

    override fun initView() {
        textTitle = findViewById(R.id.tv_title)
        imageClose = findViewById(R.id.iv_close)
        webView = findViewById(R.id.wv_update_app)
        buttonAccept = findViewById(R.id.bt_accept)
        webView?.vWebView?.setBackgroundColor(ContextCompat.getColor(context, R.color.common_bg))
        // When the update is required there is no close control, so accept is the only button left
        // to the user.
        imageClose?.setVisible(!requireUpdate)
        imageClose?.onSafeClick {
            onCancel?.invoke()
            dismiss()
        }

        // A null title leaves the layout's own text in place, and a null URL leaves the web view
        // empty.
        title?.let { textTitle?.text = it }
        urlMessage?.let {
            webView?.loadUrl(it)
        }

        // Accept does not call dismiss, so onAccept decides whether the dialog closes.
        buttonAccept?.onSafeClick {
            onAccept?.invoke()
        }
    }
}
