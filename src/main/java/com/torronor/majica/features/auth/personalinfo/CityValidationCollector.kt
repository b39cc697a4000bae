/*
 * Turns each upstream value into a CityResult holding the raw value and either INVALID_CITY or
 * null; CityValidationMap wraps it around the downstream collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.CityResult
import app.personalinfo.model.Validators
import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState.PersonalInfoValidationError
import kotlinx.coroutines.flow.FlowCollector

class CityValidationCollector<T>(
  private val collector: FlowCollector<CityResult>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    value as String?
    val city =
      value.run {
        CityResult(
          value,
          when {
            // Null fails at once; otherwise the whole string must match Validators.textPattern60,
            // not just part of it.
            value == null || !value.matches(Validators.textPattern60) ->
              PersonalInfoValidationError.INVALID_CITY
            else -> null
          },
        )
      }
    collector.emit(city)
  }
}
