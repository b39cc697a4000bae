/*
 * Popup callback that ignores the given popup and dispatches PopupDismissed to the activity's main
 * view model.
 */
package com.torronor.majica.main

import app.action.Action
import popup.ContentPopup

internal class HandlePopupDialogClick3(
    private val activity: BaseMainActivity,
) : (ContentPopup) -> Unit {
    override fun invoke(p1: ContentPopup) {
        activity.mainViewModel.dispatch(Action.PopupEvent.PopupDismissed.INSTANCE)
    }
}
