/*
 * Collects offline-error events so that each one is logged and navigated to the offline error
 * screen. collectWhenStarted picks between collection tied to the owner's lifecycle and collection
 * that runs until the calling coroutine ends.
 */
package com.torronor.majica.main

import app.action.Event2.CommonOfflineError
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun bindOfflineError(
  activity: BaseMainActivity,
  collectWhenStarted: Boolean,
  lifecycleOwner: LifecycleOwner,
  minState: Lifecycle.State,
  flow: Flow<CommonOfflineError>,
) {
  if (collectWhenStarted) {
    // repeatOnLifecycle suspends until the owner is destroyed, so the caller does not resume
    // before then.
    lifecycleOwner.repeatOnLifecycle(minState) {
      flow.collect(OfflineErrorCollectorInner(activity))
    }
  } else {
    flow.collect(CommonOfflineErrorCollector(activity))
  }
}
