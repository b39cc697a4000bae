package com.torronor.majica.core.base

import activity.BaseActivity
import app.dialog.DialogHost
import logging.Logger
import app.navigation.signup.Navigator

public abstract class QueuePopupActivity : BaseActivity() {

    // this is the queue. only one popup should show at a time
    @JvmField public val popupQueue = arrayListOf<DialogHost>()
    @JvmField public val dismissedPopups = arrayListOf<DialogHost>()
    @JvmField public val pendingPopups = arrayListOf<DialogHost>()

    public abstract fun onPopupQueueUpdated()
    public abstract fun onPopupQueueEmptied()

    public fun addAndShowBasePopup(basePopup: DialogHost, callback: ((DialogHost) -> Unit)? = null){
        Logger.setTag("POPUP")
        Logger.log("addAndShowBasePopup ${basePopup.popupTag}")
        // Duplicate tags are refused, except empty or null tags, coupon and flush popups, or when
        // the queue is empty.
        if(!basePopup.popupTag.isNullOrEmpty() && basePopup.popupTag != "PopupCouponFragment" && basePopup.popupTag != "FlushDialogFragment" && !popupQueue.isNullOrEmpty()){
            //CHECK IF ITS ALREADY IN THE QUEUE FIRST
            if(popupQueue.map { it }.any{ it.popupTag == basePopup.popupTag}) {
                return
            }

        }
        //SETUP LISTENER

        val originalCallback = basePopup.onDismiss
        basePopup.onDismiss = {
            Logger.setTag("POPUP")
            Logger.log("${basePopup.popupTag} onDismiss")
            //REMOVE POPUP ON TOP
            if (popupQueue.firstOrNull() === basePopup) {
                // Only the dismissal of the head drops index 0 before the original callback runs
                // and the next head is shown.
                popupQueue.removeAt(0)
            }
            originalCallback?.invoke(it)

            //COMPLETE AND RECHECK FOR OTHERS
            if (popupQueue.isNotEmpty() && popupQueue.none { p -> p === basePopup }) {
                //SHOW NEXT POPUP IN QUEUE
                Navigator.showPopup(this, popupQueue.first())
            }
        }
        // The existing onCancel is replaced, not chained. The callback fires only for cancelable
        // popups.
        basePopup.setOnCancel {
            if(it.isCancelable) {
                callback?.invoke(it)
            }
        }

        if(popupQueue.isEmpty()){
            Logger.setTag("POPUP")
            Logger.log("${basePopup.popupTag} add popups.isEmpty()")
            popupQueue.add(basePopup)
        }else if(basePopup.style >= popupQueue.first().style){
            // the new popup has the same or lower priority than the first popup on the queue
            if(basePopup.popupTag == "FlushDialogFragment"){
                //REPLACE EXISTING FlushDialogFragment ON POPUP QUEUE
                // TODO: revisit this statement
                //IF ALREADY EXIST replace it and do not add it again
                val isExisting = popupQueue
                    .any{ it.popupTag == "FlushDialogFragment"}
                // The new flush popup is appended after the one showing. Dismissing that one
                // triggers its onDismiss, which pops the head and shows the next entry.
                if(popupQueue.first().popupTag == "FlushDialogFragment"){
                    val loadingInstance = popupQueue.first()
                    popupQueue.add(basePopup)
                    if(loadingInstance.isLoading) {
                        loadingInstance.dismiss()
                    }
                    return
                }
                // Setting by index is not a structural change, so it is allowed while iterating.
                popupQueue.mapIndexed { index, e ->
                    if(e.popupTag == "FlushDialogFragment"){
                        popupQueue[index] = basePopup
                    }
                }
                // isExisting was computed before the replacement, so only a flush popup not
                // already queued is appended.
                if(isExisting){
                    return
                }
                popupQueue.add(basePopup)
                if(popupQueue.size > 1) {
                    popupQueue.sortWith(FlushPriorityComparator())
                }

                return
            }else{
                popupQueue.add(basePopup)
                if(popupQueue.size > 1) {
                    // A stable sort keeps equal styles in arrival order, and the return leaves the
                    // current head on screen.
                    popupQueue.sortWith(PopupPriorityComparator())
                }
                return
            }
        }else{

            // the new popup has higher priority than the first popup on the queue
            // so dismiss the showing popups for wait,
            // then bring the new popup to the top
            popupQueue.map {
                Logger.setTag("POPUP")
                Logger.log("${it.popupTag} isShowing ${it.isLoading}")
                if(it.isLoading){
                    Logger.setTag("POPUP")
                    Logger.log("${it.popupTag} dismissPopupForWait")
                    // Cancelled popups stay in the queue and are shown again once the new head is
                    // dismissed.
                    it.cancel()
                }
            }
            Logger.setTag("POPUP")
            Logger.log("${basePopup.popupTag} add basePopup.priority < popups.first().priority")
            popupQueue.add(0, basePopup)
        }

        Navigator.showPopup(this, basePopup)// popup to top

    }

    public fun removeBasePopupByPriority(priority: Int) {
        // Matching popups are removed without being dismissed, even the head.
        popupQueue.removeAll { it.style == priority}
    }
    public fun removeUnwantedPopups() {
        val currentPopup = popupQueue.firstOrNull()?: return
        // Styles 9, 10 and 11 are purged only when one of them is at the head.
        if (currentPopup.style == 10
                || currentPopup.style == 9
                || currentPopup.style == 11) {
            val newQueue = arrayListOf<DialogHost>()
            popupQueue.forEach {
                if (it.style == 10
                        || it.style == 9
                        || it.style == 11) {
                    if (it.isLoading) {
                        it.cancel()
                    }

                }else {
                    newQueue.add(it)
                }
            }
            popupQueue.clear()
            popupQueue.addAll(newQueue)
            if(popupQueue.size > 1) {
                popupQueue.sortWith(QueuePriorityComparator())
            }
        }
    }
    public fun hasPopupWithPriority(priority: Int)= popupQueue.any{ it.style == priority}
    /**
     * A popup counts as named when its tag is non-empty.
     */
    public fun hasNamedPopupShowing(): Boolean {
        if(popupQueue.isNullOrEmpty()) return false
        val hasShowing = popupQueue
                .any{ !it.popupTag.isNullOrEmpty() && it.isLoading}
        return hasShowing
    }
    /**
     * All three comparators order by ascending style.
     */
    internal class PopupPriorityComparator : Comparator<DialogHost> {
        // Override compare method.
        override fun compare(p0: DialogHost, p1: DialogHost): Int {
            return compareValues(p0.style, p1.style)
        }
    }
    internal class QueuePriorityComparator : Comparator<DialogHost> {
        // Override compare method.
        override fun compare(p0: DialogHost, p1: DialogHost): Int {
            return compareValues(p0.style, p1.style)
        }
    }
    internal class FlushPriorityComparator : Comparator<DialogHost> {
        // Override compare method.
        override fun compare(p0: DialogHost, p1: DialogHost): Int {

            return compareValues(p0.style, p1.style)
        }
    }
    companion object{
        const val NO_PRIORITY = 0
    }
}
