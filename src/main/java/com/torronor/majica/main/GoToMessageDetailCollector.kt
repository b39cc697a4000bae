/*
 * Performs the pending message-detail navigation when the ready signal arrives. Without an access
 * token it goes to settings; with one it opens the detail only if a message for actionId is found.
 */
package com.torronor.majica.main

import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.navigator.args.CydeLiaArgs
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.navigation.AppNavigator
import app.shared.Option

class GoToMessageDetailCollector(
    private val activity: BaseMainActivity,
    private val actionId: Long
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // repeatOnLifecycle collects again on every resume, and an already completed await emits
        // again at once, so this flag keeps navigation from repeating after it has been cleared.
        if (activity.popupPending) {
            when (GoToMessageDetailAlnoVanAction.getLoaderContent(activity)) {
                Option.None -> activity.mainNavigator.navigate(
                    direction = AppNavigator.NavDirection.SettingsDirection
                )
                is Option.Some<AccessToken> -> {
                    activity.alnovanSingleton.getMessage(actionId)?.let {
                        Logger.log("Alnovan getMessageDetailById:: actionId=$actionId")
                        activity.mainNavigator.navigate(
                            direction = AppNavigator.NavDirection.GlobalToAlnovanDetailDirection(
                                args = CydeLiaArgs(
                                    messageId = actionId
                                )
                            )
                        )
                    }
                }
            }
            // Cleared on every branch, including a missing message, so the request is used up even
            // when no navigation happened.
            activity.popupPending = false
        }
    }
}
