/*
 * Popup callback that, like HandlePopupDialogClick3, ignores its argument and dispatches
 * PopupDismissed to the main view model.
 */
package com.torronor.majica.main

import app.action.Action
import popup.ContentPopup

internal class HandlePopupDialogClick4(
    private val activity: BaseMainActivity,
) : (ContentPopup) -> Unit {
    override fun invoke(p1: ContentPopup) {
        activity.mainViewModel.dispatch(Action.PopupEvent.PopupDismissed.INSTANCE)
    }
}
