/*
 * Validates each upstream string as a katakana last name and emits a LastNameKatakanaResult
 * holding the value and an error or null.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.LastNameKatakanaResult
import app.personalinfo.model.Validators
import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState.PersonalInfoValidationError
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaValidationCollector<T>(
  private val collector: FlowCollector<LastNameKatakanaResult>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Non-null cast: a null element throws instead of giving an error result.
    value as String
    val lastNameKatakana =
      value.run {
        LastNameKatakanaResult(
          value,
          when {
            // Checked before the pattern, so an empty string reports EMPTY_LAST_NAME_KATAKANA
            // rather than INVALID_LAST_NAME_KATAKANA.
            isEmpty() -> PersonalInfoValidationError.EMPTY_LAST_NAME_KATAKANA
            !matches(Validators.katakanaPattern) ->
              PersonalInfoValidationError.INVALID_LAST_NAME_KATAKANA

            else -> null
          },
        )
      }
    collector.emit(lastNameKatakana)
  }
}
