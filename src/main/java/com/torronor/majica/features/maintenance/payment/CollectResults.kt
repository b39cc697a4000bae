/*
 * Dispatches each payment result from resultFlow to a handler that shows errors or opens a web
 * info URL on the fragment, optionally tied to the lifecycle.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.maintenance.payment.MaintenancePaymentResult
import kotlinx.coroutines.flow.Flow

suspend fun collectResults(
  useLifecycle: Boolean,
  lifecycleOwner: LifecycleOwner,
  minState: Lifecycle.State,
  resultFlow: Flow<MaintenancePaymentResult>,
  fragment: MaintenancePaymentFragment
) {
  // Restart collection each time the owner reaches minState, or collect once directly.
  if (useLifecycle) {
    // A new ResultHandler is created on every restart and holds only the fragment reference.
    lifecycleOwner.repeatOnLifecycle(minState) {
      resultFlow.collect(ResultHandler(fragment))
    }
  } else {
    resultFlow.collect(ResultFlowHandler(fragment))
  }
}
