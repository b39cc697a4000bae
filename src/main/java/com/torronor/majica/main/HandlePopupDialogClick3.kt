package com.torronor.majica.main

import app.action.Event2
import popup.ContentPopup

internal class HandlePopupDialogClick3(
    private val activity: BaseMainActivity,
) : (ContentPopup) -> Unit {
    /**
     * The popup argument is unused; any click ends the popup flow.
     */
    override fun invoke(p1: ContentPopup) {
        activity.getMainViewModel().dispatch(Event2.PopupFinished)
    }
}
