/*
 * Logs each offline-error event under the MainActivity tag and then sends the activity's main
 * navigator to the global offline error screen. The arguments for that screen are converted from
 * the event's error.
 */
package com.torronor.majica.main

import app.action.Event2.CommonOfflineError
import com.torronor.majica.domain.model.toOfflineError
import com.torronor.majica.navigator.args.OfflineErrorArgs
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import app.navigation.AppNavigator.NavDirection

internal class CommonOfflineErrorCollector(
  private val activity: BaseMainActivity,
) : FlowCollector<CommonOfflineError> {
  override suspend fun emit(value: CommonOfflineError) {
    val msg = "CommonOfflineError: error=$value"
    Logger2.setTag("MainActivity")
    // The activity's identity hash starts each log entry, so that entries from different activity
    // instances can be told apart.
    Logger2.log("${System.identityHashCode(activity)} $msg")
    val direction = NavDirection.GlobalCommonOfflineErrorFragmentDirection(
      OfflineErrorArgs(value.error.toOfflineError())
    )
    activity.mainNavigator.navigate(direction)
  }
}
