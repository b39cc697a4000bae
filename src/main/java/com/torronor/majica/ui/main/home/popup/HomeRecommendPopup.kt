/*
 * Drives MainActivity's recommend panel through the BasePopup contract. showPopup sets the
 * activity's flag, shows the data, then runs the show listeners. dismiss clears the flag, fades
 * the panel out, then runs the dismiss listeners. Waiting and forced dismissal both take that same
 * path.
 */
package com.torronor.majica.ui.main.home.popup

import android.app.Activity
import android.view.animation.AnimationUtils
import com.torronor.majica.ui.base.dialog.BasePopup
import com.torronor.majica.ui.main.MainActivity
import me.prilarel.domain.pojo.PopupData

/**
 * The home screen's recommended banner, queued as a popup: the older MainActivity shows it in its
 * recommend panel (showRecommendPopup) and hides it on dismiss (hideRecommendPopup).
 * Written from its callers (HomeFragment queues it, MainActivity dismisses it).
 */
class HomeRecommendPopup(
    private val activity: Activity?,
    private val popupData: PopupData,
    override var priority: Int = 0
) : BasePopup {
    override var popupId: Int = 0
    override var fragmentName: String = ""
    override val fieldValidateDuplicate: Any? = null
    override val isOneTimePopup: Boolean = true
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
        // If the activity is null or not a MainActivity, nothing is shown and no show listener
        // runs.
        val main = mainActivity ?: return
        main.isRecommendPopupShown = true
        main.showRecommendPopup(popupData)
        // The listener list is copied before the loop, so a listener may add another without
        // disturbing this iteration.
        onShowList.toList().forEach { it(this) }
    }

    fun dismiss() {
        mainActivity?.let { main ->
            main.isRecommendPopupShown = false
            main.hideRecommendPopup(AnimationUtils.loadAnimation(main, android.R.anim.fade_out))
        }
        // Dismiss listeners run even without a MainActivity, unlike the show listeners.
        onDismissList.toList().forEach { it(this) }
    }

    override fun waitingDismiss() {
        dismiss()
    }

    override fun forceDismiss() {
        dismiss()
    }
}
