/*
 * Shows an image tooltip in a given ImageView and treats the end of its animation as the popup's
 * dismissal. isShowing turns true in showPopup and false when the animation ends or either dismiss
 * method runs.
 */
package com.torronor.majica.ui.main.home.popup

import android.widget.ImageView
import com.torronor.majica.extension.animateWithCallback
import com.torronor.majica.extension.hideView
import com.torronor.majica.extension.loadUrl
import com.torronor.majica.ui.base.dialog.BasePopup

class ChirashiTooltip(private val ivTooltip: ImageView?, private val imageUrl: String?): BasePopup {

    private var isShowing = false

    override val fieldValidateDuplicate: Any?
        get() = imageUrl
    override var priority: Int = 7
    override var fragmentName: String = ""
    override var popupId: Int = 0
    override val isOneTimePopup: Boolean = false
    override val onDismissList = mutableListOf<(BasePopup) -> Unit>()

    override fun addOnDismissListener(onDismiss: (BasePopup) -> Unit) {
        onDismissList.add(onDismiss)
    }


    override val onShowList = mutableListOf<(BasePopup) -> Unit>()
    override fun addOnShowListener(onShow: (BasePopup) -> Unit) {
        onShowList.add(onShow)
    }


    fun isShowing(): Boolean {
        return isShowing
    }

    override fun forceDismiss() {
        isShowing = false
        // Clearing the listeners means a later animation end notifies nobody, unlike
        // waitingDismiss, which notifies them.
        onDismissList.clear()
        ivTooltip?.hideView()
    }

    override fun showPopup() {
        isShowing = true
        ivTooltip?.let{
            it.loadUrl(imageUrl) {
                // The animation's callback ends a normal showing.
                animateWithCallback(it) {
                    isShowing = false
                    onDismissList.forEach {
                        it.invoke(this)
                    }
                }
                false
            }
        }
        // Show listeners fire right after the load is requested, without waiting for it. They also
        // fire when ivTooltip is null, and isShowing then stays true until a dismiss method runs.
        onShowList.forEach {
            it.invoke(this)
        }
    }

    override fun waitingDismiss() {
        isShowing = false
        priority = 1
        ivTooltip?.hideView()
        onDismissList.forEach {
            it.invoke(this)
        }
    }

}
