/*
 * Routes each error result from errorFlow to the payment fragment, using a lifecycle-bound
 * collector or a direct one depending on useLifecycle.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.loader.Result2
import kotlinx.coroutines.flow.Flow

suspend fun collectErrors(
  useLifecycle: Boolean,
  lifecycleOwner: LifecycleOwner,
  minState: Lifecycle.State,
  errorFlow: Flow<Result2<*>>,
  fragment: MaintenancePaymentFragment
) {
  // Restart collection each time the owner reaches minState, or collect once directly.
  if (useLifecycle) {
    // Suspends until the owner is destroyed, cancelling the collector whenever the state falls
    // below minState.
    lifecycleOwner.repeatOnLifecycle(minState) {
      errorFlow.collect(ErrorEmitter(fragment))
    }
  } else {
    errorFlow.collect(ErrorFlowEmitter(fragment))
  }
}
