package com.torronor.majica.features.maintenance.payment

import app.maintenance.payment.MaintenancePaymentResult
import app.util.BitmapLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ResultHandler(
  private val fragment: MaintenancePaymentFragment
) : FlowCollector<MaintenancePaymentResult> {
  override suspend fun emit(value: MaintenancePaymentResult) {
    when (value) {
      is MaintenancePaymentResult.Failure -> fragment.showErrorDialog(value.appError)

      is MaintenancePaymentResult.WebInfoUrlSuccess ->
        BitmapLoader.scopeOf(fragment).launch {
          openWebInfo(fragment, value)
        }
    }
  }
}
