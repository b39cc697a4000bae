/*
 * Handles payment results on collectResults's direct-collection path: failures open an error
 * dialog and web info successes open their URL.
 */
package com.torronor.majica.features.maintenance.payment

import app.maintenance.payment.MaintenancePaymentResult
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ResultFlowHandler(
  private val fragment: MaintenancePaymentFragment
) : FlowCollector<MaintenancePaymentResult> {
  override suspend fun emit(value: MaintenancePaymentResult) {
    when (value) {
      is MaintenancePaymentResult.Failure -> fragment.showErrorDialog(value.appError)

      is MaintenancePaymentResult.WebInfoUrlSuccess ->
        fragment.lifecycleScope.launch {
          WebInfoUrlOpener(fragment, value).open()
        }
    }
  }
}
