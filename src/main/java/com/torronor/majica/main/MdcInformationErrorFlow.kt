/*
 * Wraps an Event2 flow as an AppError flow; each collect re-runs the upstream with a new
 * MdcInformationErrorCollector, so only PathOfLinkMdcInformationFailure events may arrive.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MdcInformationErrorFlow(private val `$receiver`: Flow<Event2>) : Flow<AppError> {
  public override suspend fun collect(collector: FlowCollector<AppError>) {
    val receiver = this@MdcInformationErrorFlow.`$receiver`
    receiver.collect(MdcInformationErrorCollector(collector))
  }
}
