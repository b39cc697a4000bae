/*
 * Binds offline-error events to the activity in the same way. The collection either follows the
 * owner's lifecycle through repeatOnLifecycle or runs unconditionally until the calling coroutine
 * is cancelled.
 */
package com.torronor.majica.main

import app.action.Event2.CommonOfflineError
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun bindOfflineErrorAlt(
  activity: BaseMainActivity,
  collectWhenStarted: Boolean,
  lifecycleOwner: LifecycleOwner,
  minState: Lifecycle.State,
  flow: Flow<CommonOfflineError>,
) {
  if (collectWhenStarted) {
    lifecycleOwner.repeatOnLifecycle(minState) {
      flow.collect(OfflineErrorCollectorInner(activity))
    }
  } else {
    // Without lifecycle binding, events keep navigating even while the activity is below minState.
    flow.collect(CommonOfflineErrorCollector(activity))
  }
}
