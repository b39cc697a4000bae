/*
 * Extends CoreActivity with a priority-ordered popup queue, navigation helpers, slide transitions
 * and analytics calls. A popup enters through addPopupToQueue, which drops suppressed,
 * already-shown one-time and duplicate popups, gives it an id and attaches show and dismiss
 * listeners, then either shows it or leaves it waiting. Each dismissal calls findNextPopup, which
 * removes the finished entry and shows the queued popup with the lowest priority number, lowest id
 * first. popupQueue, currentPopupId, shownOneTimePopups and backBlocked are shared by these
 * listeners, showPopup and onBackPressed.
 */
package com.torronor.majica.ui.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import logging.Logger
import com.torronor.majica.AppActivityNavigator
import com.torronor.majica.R
import com.torronor.majica.common.NamedScreen
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.dialog.BaseDialogFragment
import com.torronor.majica.ui.base.dialog.BasePopup
import com.torronor.majica.ui.base.dialog.PopupMatcher
import com.torronor.majica.ui.main.home.popup.ChirashiTooltip
import com.torronor.majica.ui.main.home.popup.TermAgreementDialog
import com.torronor.majica.ui.view.FlashMessage
import com.torronor.majica.util.AnalyticsTracker
import common.ui.mvvm.viewmodel.CoreViewModel
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.core.view.CoreActivity
import me.prilarel.core.view.CoreFragment

abstract class BaseActivity<P : CoreViewModel> :
    CoreActivity<P>(),
    NamedScreen {

    private companion object {
        /** The older home screen, named here so that the base classes build without it. */
        const val HOME_FRAGMENT = "com.torronor.majica.ui.main.home.HomeFragment"
    }

    /**
     * With the default nav host id of 0 this returns null, so onBackPressed goes straight to exit
     * in activities without a nav host.
     */
    fun getNavController(): NavController? = if (getNavHostId() != 0) findNavController(getNavHostId()) else null

    /**
     * The cast runs on first access and throws ClassCastException if navigator is any other type.
     */
    val activityNavigator: AppActivityNavigator by lazy {
        navigator as AppActivityNavigator
    }

    /**
     * Override to supply the id of the NavHostFragment
     */
    protected open fun getNavHostId(): Int = 0

    open fun exit() {
        finish()
    }

    protected open fun openActivity(c: Class<*>) {
        val navigateToHomeActionIntent = Intent(this, c)
        startActivity(navigateToHomeActionIntent)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing screen slides out to the right, the reverse of
        // the startActivity transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * With no arguments the event is this screen's name and its tracking parameters.
     */
    protected open fun sendTrackingAA(
        event: String = this.screenName,
        map: Map<String, String>? = this.getParamTracking(),
        b: Boolean? = false
    ) {
        AnalyticsTracker.trackEvent(event, map, b)
    }

    protected open fun sendTrackingAlnovan(
        key: String,
        list: List<PopinfoEventItem>? = null
    ) {
        AlnovanUtils.trackEvent(this, key, list)
    }

    /**
     * Holds queued popups and the one showing; entries leave only through findNextPopup or
     * forceDismissAllPopup.
     */
    protected val popupQueue = mutableListOf<BasePopup>()
    /**
     * Holds class names, so one instance being shown marks every later instance of that class as
     * shown.
     */
    val shownOneTimePopups = mutableListOf<String>()
    var isHomePopupSuppressed = false
    /**
     * True while a blocking FlashMessage is on screen; onBackPressed ignores back presses until
     * its dismiss listener clears the flag.
     */
    private var backBlocked = false
    /**
     * Id of the popup last passed to showPopup; null after its entry is removed.
     */
    var currentPopupId: Int? = null

    /** Set by a push launch that resumes the activity, cleared when a fragment's view goes. */
    var resumed = false

    /**
     * Checks whether a popup with the same duplicate-validation key and the same priority
     * is already queued. Popups keyed by [TermAgreementDialog] are never treated as duplicates.
     *
     * @param popup The popup to be checked for duplication.
     * @return True if a matching popup is already in the queue, false otherwise.
     */
    private fun hasDuplicatePopup(popup: BasePopup): Boolean =
        popup.fieldValidateDuplicate != null
                && popupQueue.isNotEmpty()
                && popup.fieldValidateDuplicate != TermAgreementDialog::class.java.name
                && popupQueue.any {
                    // Two popups with the same key and priority 3 keep only the first, while
                    // priority 3 and priority 4 with the same key are both queued.
                    it.fieldValidateDuplicate == popup.fieldValidateDuplicate
                            && it.priority == popup.priority
                }

    /**
     * Priority 1 popups are exempt, so they show again even after their class has been recorded.
     */
    private fun isOneTimeShown(popup: BasePopup): Boolean =
        popup.isOneTimePopup
                && shownOneTimePopups.contains(popup.javaClass.name)
                && popup.priority != 1

    /**
     * Check if there is a TermAgreementDialog in the queue
     *
     * @return true when there is a TermAgreementDialog on the current list
     */
    fun hasTermAgreementPopup(): Boolean {
        return popupQueue.any {
            it is TermAgreementDialog
        }
    }

    fun addPopupToQueue(popup: BasePopup, fragmentName: String = "") {
        // Skip the popup when popups are suppressed on HomeFragment, when it is a one-time popup already shown, or when it is a duplicate.
        if ((isHomePopupSuppressed && getCurrentFragment()?.javaClass?.name == HOME_FRAGMENT) || isOneTimeShown(popup) || hasDuplicatePopup(popup)) {
            return
        }
        // An id is one more than the largest id in the queue, so ids grow while the queue holds
        // entries and restart at 0 once it empties.
        popup.popupId = nextPopupId()
        popup.fragmentName = fragmentName.ifEmpty {
            getCurrentFragment()?.javaClass?.simpleName ?: ""
        }
        // The dismiss listener is what moves the queue forward, so a popup that never dismisses
        // blocks every popup after it.
        popup.addOnDismissListener {
            findNextPopup(it.popupId)
            if (it is FlashMessage && it.isBlockFrame()) {
                backBlocked = false
            }
        }
        popup.addOnShowListener {
            if (it.isOneTimePopup) {
                shownOneTimePopups.add(it.javaClass.name)
            }
            if (it is FlashMessage && it.isBlockFrame()) {
                backBlocked = true
            }
        }
        // An empty queue or priority 2 shows the popup at once. Priority 0 is only queued, and the
        // showing popup is asked to wait for dismissal. Any other priority waits until
        // findNextPopup selects it.
        if (popupQueue.isEmpty() || popup.priority == 2) {
            showPopup(popup)
        } else if (popup.priority == 0) {
            popupQueue.add(popup)
            popupQueue.find { it.popupId == currentPopupId }?.waitingDismiss()
            // Returns early because the popup was already added just above.
            return
        }
        popupQueue.add(popup)
    }

    fun showFlashMsg(
        @StringRes resId: Int,
        autoClose: Boolean = true,
        blockFrame: Boolean = false,
    ) {
        showFlashMsg(getString(resId), autoClose, blockFrame)
    }

    fun showFlashMsg(
        message: CharSequence,
        autoClose: Boolean = true,
        blockFrame: Boolean = false,
    ) {
        addPopupToQueue(
            FlashMessage(
                activity = this,
                message = message,
                autoClose = autoClose,
                blockFrame = blockFrame
            )
        )
    }

    fun showPopup(popup: BasePopup) {
        if (popup is BaseDialogFragment) {
            // A dialog that is already added is not shown a second time.
            if (popup.isAdded) return
            popup
                .showSafely(
                    if (popup is TermAgreementDialog) {
                        supportFragmentManager
                    } else {
                        // Without a current fragment, showPopup returns here and currentPopupId
                        // keeps its earlier value.
                        getCurrentFragment()?.childFragmentManager ?: return
                    }
                )
        } else {
            if (popup is ChirashiTooltip
                && popup.isShowing()
            ) {
                return
            }
            // Stops a non-dialog popup from showing again while it is the current one.
            if (currentPopupId != null && currentPopupId == popup.popupId) return
            popup.showPopup()
        }
        currentPopupId = popup.popupId
    }

    /**
     * x is the id of the popup just dismissed. Example: queue holds id 0 at priority 3 (showing)
     * and id 1 at priority 5. Dismissing 0 picks id 0 again as the lowest priority, so it is
     * removed and the call repeats. The second pass picks id 1 and shows it.
     */
    private fun findNextPopup(x: Int) {
        // A dismissed priority-6 popup is only removed while a priority-2 popup is the current one
        if (popupQueue.find { it.popupId == x }?.priority == 6 &&
            popupQueue.find { it.popupId == currentPopupId }?.priority == 2
        ) {
            // The priority-2 popup stays current, and nothing else is shown.
            popupQueue.removeAll { it.popupId == x }
            return
        }
        if (popupQueue.find { it.popupId == x }?.priority == 0) {
            popupQueue.removeAll { it.popupId == x }
            currentPopupId = null
        }
        val nextPopup = popupQueue
            .minByOrNull { it.priority }
            ?.let { highPriorityPopup ->
                popupQueue
                    .filter { it.priority == highPriorityPopup.priority }
                    .minByOrNull { it.popupId }
            } ?: return
        // If the next popup is one time popup and has been shown before, do not show it.
        if (isOneTimeShown(nextPopup)) {
            if (nextPopup.popupId == x) {
                popupQueue.removeAll { it.popupId == x }
            } else {
                // A one-time popup that was already shown but is not the dismissed one stays in
                // the queue, and nothing is shown.
                return
            }
            currentPopupId = null
            findNextPopup(nextPopup.popupId)
        } else if (nextPopup.popupId == x) {
            popupQueue.removeAll { it.popupId == x }
            currentPopupId = null
            findNextPopup(nextPopup.popupId)
        } else {
            // When the next popup has priority 0, the dismissed entry stays queued and
            // currentPopupId is not cleared.
            if (nextPopup.priority != 0) {
                popupQueue.removeAll { it.popupId == x }
                currentPopupId = null
            }
            showPopup(nextPopup)
        }
    }

    /**
     * Force-dismisses every queued popup that matches [fragmentName] and removes it from the queue.
     *
     * @param fragmentName Name of the fragment whose popups are dismissed.
     */
    fun forceDismissAllPopup(fragmentName: String = "") {
        // Matches are removed in a second pass because removing inside forEach would throw
        // ConcurrentModificationException.
        popupQueue.forEach { popup ->
            if (PopupMatcher.matchByFragmentName(popup, fragmentName)) {
                popup.forceDismiss()
            }
        }
        popupQueue.removeAll {
            PopupMatcher.matchByFragmentName(it, fragmentName)
        }
        currentPopupId = null
    }

    private fun getCurrentFragment(): Fragment? {
        try {
            // Takes the first child of the activity's first fragment, which is the page shown
            // inside a nav host. Any exception is logged and null is returned.
            return supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()
        } catch (e: Exception) {
            Logger.error(e, "Get current fragment error")
        }
        return null
    }

    /**
     * Example: ids 2 and 5 give 6, and an empty queue gives 0.
     */
    private fun nextPopupId(): Int = popupQueue.maxByOrNull { it.popupId }?.let { it.popupId + 1 } ?: 0

    override fun onBackPressed() {
        // Back is ignored while a blocking flash message shows or while the shown fragment has
        // lazy init enabled. Otherwise it navigates up, and it calls exit when there is no
        // controller or nothing to pop.
        if (backBlocked) return
        val firstFragment = supportFragmentManager.findFragmentById(getNavHostId())
            ?.childFragmentManager?.fragments?.firstOrNull() as? CoreFragment<*>
        if (firstFragment?.isLazyInitEnabled == true) return
        if (getNavController()?.navigateUp() != true) {
            exit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val className = this@BaseActivity.javaClass.simpleName
        // Runs on every creation, including recreation after a configuration change, and tracks
        // the activity's simple class name.
        AnalyticsTracker.trackScreen(className)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Every forward launch slides in from the right, matching the reverse animation in finish.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onStop() {
        // Cleared on stop so that Home popups are allowed again the next time the activity comes
        // back.
        isHomePopupSuppressed = false
        super.onStop()
    }

    fun dismissDialogFragments(manager: FragmentManager) {
        // Dismisses every DialogFragment in the tree except TermAgreementDialog, and a
        // TermAgreementDialog's own children are not visited. The tree is searched recursively
        // through the child managers of added fragments. An error on one fragment is logged and
        // the loop continues.
        manager.fragments.forEach { fragment ->
            try {
                if (fragment !is TermAgreementDialog) {
                    (fragment as? DialogFragment)?.dismissAllowingStateLoss()
                    if (fragment.isAdded) {
                        dismissDialogFragments(fragment.childFragmentManager)
                    }
                }
            } catch (e: Exception) {
                Logger.error(e, "Dismiss dialog fragment error")
            }
        }
    }

    /** Hands a permission answer to the callbacks of its request (requestPermission with callbacks). */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after super, so the callbacks of a request get the grant results after the
        // framework has handled them.
        com.torronor.majica.extension.handlePermissionsResult(requestCode, grantResults)
    }
}
