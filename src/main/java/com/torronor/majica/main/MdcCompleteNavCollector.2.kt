/*
 * Turns each MDC completion event into a navigation from the password screen to the completion
 * screen on the activity's main navigator.
 */
package com.torronor.majica.main

import app.action.Event2
import app.navigation.AppNavigator.Direction.MdcAuthPasswordToMdcAuthCompleteDirection
import app.ui.UiHelpers
import com.torronor.majica.navigator.args.MdcCompleteArgs
import kotlinx.coroutines.flow.FlowCollector

class MdcCompleteNavCollector(private val activity: BaseMainActivity) :
    FlowCollector<Event2.MdcAuthPasswordToMdcAuthComplete> {
    override suspend fun emit(value: Event2.MdcAuthPasswordToMdcAuthComplete) {
        // run is applied to the nullable result, so an event without mdcScreen still navigates,
        // passing null screen args with the title.
        value.mdcScreen?.let(UiHelpers::toMdcScreenArgs).run {
            activity.mainNavigator.navigate(
                MdcAuthPasswordToMdcAuthCompleteDirection(
                    MdcCompleteArgs(this, value.title)
                )
            )
        }
    }
}
