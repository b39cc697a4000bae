/*
 * Wraps a flow of charge outcomes so that each one is passed through ChargeResultMapper as it is
 * collected; nothing runs until collect is called.
 */
package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Outcome
import app.shared.Result2

internal class MappedChargeResultFlow(private val source: Flow<Outcome<AppError, Charge>>) :
  Flow<Result2<Charge>> {
  override suspend fun collect(collector: FlowCollector<Result2<Charge>>) {
    // Each call to collect starts a new collection of source.
    source.collect(ChargeResultMapper(collector))
  }
}
