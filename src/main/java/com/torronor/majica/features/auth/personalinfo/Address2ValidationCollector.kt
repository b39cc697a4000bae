/*
 * Validates each upstream value as a second address line and emits an AddressResult holding the
 * raw value and either INVALID_ADDRESS or null; Address2ValidationMap creates one per collection.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.AddressResult
import app.personalinfo.model.Validators
import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState.PersonalInfoValidationError
import kotlinx.coroutines.flow.FlowCollector

class Address2ValidationCollector<T>(
  private val collector: FlowCollector<AddressResult>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    value as String?
    val address2 =
      value.run {
        AddressResult(
          value,
          when {
            // Null fails without the pattern being tried; a non-null string must match
            // Validators.remarksPattern in full.
            value == null || !value.matches(Validators.remarksPattern) ->
              PersonalInfoValidationError.INVALID_ADDRESS
            else -> null
          },
        )
      }
    collector.emit(address2)
  }
}
