/*
 * Navigates from the MDC password screen to the MDC complete screen for each emitted event,
 * passing along the event's title and its screen converted to navigation arguments.
 */
package com.torronor.majica.main

import app.action.Event2
import app.navigation.AppNavigator
import app.ui.UiHelpers
import com.torronor.majica.navigator.args.MdcCompleteArgs
import kotlinx.coroutines.flow.FlowCollector

class MdcCompleteNavCollector<T>(private val activity: BaseMainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Event2.MdcAuthPasswordToMdcAuthComplete).let {
            activity.mainNavigator.navigate(
                AppNavigator.NavDirection.MdcAuthPasswordToMdcAuthCompleteDirection(
                    args = MdcCompleteArgs(
                        screen = it.mdcScreen?.let { mdcScreen ->
                            UiHelpers.toMdcScreenArgs(mdcScreen)
                        },
                        title = it.title,
                    )
                )
            )
        }
    }
}
