/*
 * Feeds each loading flag from loadingFlow to the fragment's loading UI, either in
 * lifecycle-scoped repeats or in one direct collection.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectLoading(
  useLifecycle: Boolean,
  lifecycleOwner: LifecycleOwner,
  minState: Lifecycle.State,
  loadingFlow: Flow<Boolean>,
  fragment: MaintenancePaymentFragment
) {
  // Restart collection each time the owner reaches minState, or collect once directly.
  if (useLifecycle) {
    lifecycleOwner.repeatOnLifecycle(minState) {
      loadingFlow.collect(LoadingEmitter(fragment))
    }
  } else {
    // Runs until loadingFlow completes or the calling coroutine is cancelled, whatever the owner's
    // state.
    loadingFlow.collect(LoadingFlowEmitter(fragment))
  }
}
