/*
 * Wraps each name string in a FirstNameKatakanaResult, with the error chosen in order:
 * EMPTY_FIRST_NAME_KATAKANA for an empty string, INVALID_FIRST_NAME_KATAKANA when
 * Validators.katakanaPattern fails, and null otherwise.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.FirstNameKatakanaResult
import app.personalinfo.model.Validators
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaValidationCollector<T>(
    private val collector: FlowCollector<FirstNameKatakanaResult>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        value as String
        collector.emit(
            FirstNameKatakanaResult(
                value,
                when {
                    // This check runs before the pattern test, so empty input always reports the
                    // empty error, whatever the pattern would say about it.
                    value.isEmpty() -> PersonalInfoUiState.PersonalInfoValidationError.EMPTY_FIRST_NAME_KATAKANA
                    !Validators.katakanaPattern.matches(value) -> {
                        PersonalInfoUiState.PersonalInfoValidationError.INVALID_FIRST_NAME_KATAKANA
                    }
                    else -> null
                }
            )
        )
    }
}
