/*
 * Cold adapter from Event2 to AppError: each collect starts upstream collection anew through an
 * MdcAuthInfoErrorCollector, which accepts only GetMDCAuthInfoFailed events.
 */
package com.torronor.majica.main

import app.action.Event2
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MdcAuthInfoErrorFlow(private val `$receiver`: Flow<Event2>) : Flow<AppError> {
  public override suspend fun collect(collector: FlowCollector<AppError>) {
    val receiver = this@MdcAuthInfoErrorFlow.`$receiver`
    receiver.collect(MdcAuthInfoErrorCollector(collector))
  }
}
