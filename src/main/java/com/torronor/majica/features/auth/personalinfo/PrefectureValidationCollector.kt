/*
 * Checks that each upstream value names a prefecture and emits a PrefectureResult holding the
 * value and either INVALID_PREFECTURE or null.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PrefectureResult
import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState.PersonalInfoValidationError
import kotlinx.coroutines.flow.FlowCollector

class PrefectureValidationCollector<T>(
  private val collector: FlowCollector<PrefectureResult>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    value as String?
    val prefecture =
      value.run {
        PrefectureResult(
          value,
          when {
            // Only presence is checked: null or empty fails, while any non-empty string passes,
            // even whitespace, since no pattern is applied.
            isNullOrEmpty() -> PersonalInfoValidationError.INVALID_PREFECTURE
            else -> null
          },
        )
      }
    collector.emit(prefecture)
  }
}
