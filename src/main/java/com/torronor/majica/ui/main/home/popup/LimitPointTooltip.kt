/*
 * Shows a one-time tooltip by loading an image URL into the given ImageView, then hides that view
 * with an animation as soon as the load succeeds and notifies the dismiss listeners. Show and
 * dismiss callbacks are kept in two lists that the popup methods iterate. Show listeners run right
 * after the load is started, not when it finishes.
 */
package com.torronor.majica.ui.main.home.popup

import android.widget.ImageView
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.hideWithAnimation
import com.torronor.majica.extension.loadUrl
import com.torronor.majica.ui.base.dialog.BasePopup

class LimitPointTooltip(
    private val imageView: ImageView?,
    private val imageUrl: String?
) : BasePopup {
    override val onDismissList: MutableList<(BasePopup) -> Unit> = mutableListOf()
    override val onShowList: MutableList<(BasePopup) -> Unit> = mutableListOf()

    override fun addOnDismissListener(onDismiss: (BasePopup) -> Unit) {
        onDismissList.add(onDismiss)
    }

    override fun addOnShowListener(onShow: (BasePopup) -> Unit) {
        onShowList.add(onShow)
    }

    /**
     * Clearing the listeners before hiding means no dismiss callback fires afterwards, including
     * one from a load that completes later.
     */
    override fun forceDismiss() {
        onDismissList.clear()
        imageView?.hide()
    }

    override fun showPopup() {
        imageView?.run {
            loadUrl(
                url = imageUrl,
                loadSuccessAction = {
                    // Once the image is loaded, hide the tooltip and notify the dismiss listeners
                    imageView?.hideWithAnimation { onDismissList.forEach { it.invoke(this@LimitPointTooltip) } }
                    false
                }
            )
        }
        // This runs even when imageView is null, so show listeners fire without any image being
        // loaded.
        onShowList.forEach { it.invoke(this@LimitPointTooltip) }
    }

    override fun waitingDismiss() {
        // Drops priority from the default 6 to 1 before hiding the view and notifying dismiss
        // listeners.
        priority = 1
        imageView?.hide()
        onDismissList.forEach { it.invoke(this@LimitPointTooltip) }
    }

    override var popupId: Int = 0

    override var fragmentName: String = ""

    override val isOneTimePopup: Boolean = true

    override var priority: Int = 6

    override val fieldValidateDuplicate: Any? = imageUrl
}
