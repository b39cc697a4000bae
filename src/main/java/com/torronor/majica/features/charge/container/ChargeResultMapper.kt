/*
 * Converts each charge outcome into the screen's Result2 form: a Success becomes Content holding
 * its Charge, and a Failure becomes Error holding its AppError.
 */
package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Outcome
import result.Success
import app.shared.Result2

internal class ChargeResultMapper(private val downstream: FlowCollector<Result2<Charge>>) :
  FlowCollector<Outcome<AppError, Charge>> {
  override suspend fun emit(value: Outcome<AppError, Charge>) {
    // The when must be exhaustive, so Success and Failure are the only cases here, and
    // Result2.Loading is never produced by this mapper.
    downstream.emit(
      when (value) {
        is Success<Charge> -> Result2.Content(value.value)
        is Failure<AppError> -> Result2.Error(value.error)
      }
    )
  }
}
