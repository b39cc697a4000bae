/*
 * Logs each offline-error event with the activity's identity hash, then navigates the activity's
 * main navigator to the global offline error destination. The arguments for that destination are
 * converted from the event's error.
 */
package com.torronor.majica.main

import app.action.Event2.CommonOfflineError
import com.torronor.majica.domain.model.toOfflineError
import com.torronor.majica.navigator.args.OfflineErrorArgs
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import app.navigation.AppNavigator.NavDirection

internal class OfflineErrorCollectorInner(
  private val activity: BaseMainActivity,
) : FlowCollector<CommonOfflineError> {
  override suspend fun emit(value: CommonOfflineError) {
    val msg = "CommonOfflineError: error=$value"
    // Logger2 keeps its tag as shared state, so the tag is set again before every log call.
    Logger2.setTag("MainActivity")
    Logger2.log("${System.identityHashCode(activity)} $msg")

      val direction = NavDirection.GlobalCommonOfflineErrorFragmentDirection(
        OfflineErrorArgs(value.error.toOfflineError())
      )
      activity.mainNavigator.navigate(direction)

  }
}
