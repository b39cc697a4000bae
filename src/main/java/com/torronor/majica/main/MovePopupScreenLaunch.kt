package com.torronor.majica.main

import app.action.Action
import com.torronor.majica.core.fragment.showFirebasePopupScreen
import com.torronor.majica.navigator.args.PopupScreenArgs

internal class MovePopupScreenLaunch(
    private val activity: BaseMainActivity,
    private val args: PopupScreenArgs
) {
    /**
     * Shows the popup screen and notifies the view model when the popup calls back. */
    fun run() {
        // The callback's arguments are ignored; any callback dispatches PopupFinished to end the
        // popup.
        activity.showFirebasePopupScreen(args, {
            activity.mainViewModel.dispatch(Action.PopupEvent.PopupDismissed.INSTANCE)
        })
    }
}
