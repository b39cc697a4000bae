/*
 * Exposes an Event2 flow as AppErrors; each collect wraps the downstream collector in a new
 * DonPenIntegrateErrorCollector, so upstream may carry only DonPen-integrate failures.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DonPenIntegrateErrorFlow(private val `$receiver`: Flow<Event2>) : Flow<AppError> {
  public override suspend fun collect(collector: FlowCollector<AppError>) {
    val receiver = this@DonPenIntegrateErrorFlow.`$receiver`
    receiver.collect(DonPenIntegrateErrorCollector(collector))
  }
}
