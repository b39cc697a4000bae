/*
 * Gates popup-screen lists by activity state: dropped while isNoNeedListenFireStore is true,
 * displayed after the payment tab has first loaded, otherwise buffered in pendingPopups until
 * then.
 */
package com.torronor.majica.main

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class PopupScreenEmitter(
    private val act: BaseMainActivity,
) : FlowCollector<List<PopupScreen>> {

    override suspend fun emit(list: List<PopupScreen>) {
        Logger.tag("POPUP")
        Logger.log("check noNeedListenFireStore ${list.size}")
        if (act.isNoNeedListenFireStore) return

        Logger.tag("POPUP")
        Logger.log("popupScreensFlow ${list.size}")
        if (act.didFirstLoadTabPayment) {
            Logger.tag("POPUP")
            Logger.log("popupScreensFlow didFirstLoadTabPayment")
            // Emptied before showing, so nothing buffered earlier stays in pendingPopups once this
            // list is shown.
            act.pendingPopups.clear()
            act.showPopupScreens(list)
        } else {
            // Replaces rather than appends, so only the latest emission waits for the first load.
            act.pendingPopups.clear()
            act.pendingPopups.addAll(list)
        }
    }
}
