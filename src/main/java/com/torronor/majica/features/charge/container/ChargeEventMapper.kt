package com.torronor.majica.features.charge.container

import app.charge.ChargeEvent
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Outcome
import result.Success

internal class ChargeEventMapper(private val downstream: FlowCollector<Any>) :
  FlowCollector<Outcome<AppError, Any?>> {
  override suspend fun emit(value: Outcome<AppError, Any?>) {
    // A Success must carry a Charge; null or any other value makes the cast throw.
    downstream.emit(
      when (value) {
        is Success<Any?> -> ChargeEvent.ChargeSuccess(value.value as Charge)
        is Failure<AppError> -> ChargeEvent.ChargeFailure(value.error)
      }
    )
  }
}
