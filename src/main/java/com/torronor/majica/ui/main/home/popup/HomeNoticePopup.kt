package com.torronor.majica.ui.main.home.popup

import android.app.Activity
import android.view.animation.AnimationUtils
import com.torronor.majica.ui.base.dialog.BasePopup
import com.torronor.majica.ui.main.MainActivity
import me.prilarel.domain.pojo.Message

/**
 * The home screen's new-message notice, queued as a popup: the older MainActivity shows the
 * messages in its notice panel (showNoticeMessages) and hides it on dismiss (hideNotice).
 * Written from its callers (HomeFragment queues it, MainActivity dismisses it).
 */
class HomeNoticePopup(
    private val activity: Activity?,
    private val messages: List<Message>,
    private val dateTime: String?,
    override var priority: Int = 0
) : BasePopup {
    override var popupId: Int = 0
    override var fragmentName: String = ""
    override val fieldValidateDuplicate: Any? = null
    override val isOneTimePopup: Boolean = false
    override val onShowList: MutableList<(popup: BasePopup) -> Unit> = mutableListOf()
    override val onDismissList: MutableList<(popup: BasePopup) -> Unit> = mutableListOf()

    private val mainActivity get() = activity as? MainActivity

    override fun addOnShowListener(listener: (popup: BasePopup) -> Unit) {
        onShowList.add(listener)
    }

    override fun addOnDismissListener(listener: (popup: BasePopup) -> Unit) {
        onDismissList.add(listener)
    }

    override fun showPopup() {
        val main = mainActivity ?: return
        main.isNoticePopupShown = true
        main.showNoticeMessages(messages, dateTime)
        onShowList.toList().forEach { it(this) }
    }

    fun dismiss() {
        mainActivity?.let { main ->
            main.isNoticePopupShown = false
            main.hideNotice(AnimationUtils.loadAnimation(main, android.R.anim.fade_out))
        }
        onDismissList.toList().forEach { it(this) }
    }

    override fun waitingDismiss() {
        dismiss()
    }

    override fun forceDismiss() {
        dismiss()
    }
}
