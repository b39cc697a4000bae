/*
 * Wraps each name string in a FirstNameKanjiResult that keeps the text unchanged. The error is
 * null when Validators.shortTextPattern matches the text and INVALID_FIRST_NAME_KANJI otherwise.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.FirstNameKanjiResult
import app.personalinfo.model.Validators
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKanjiValidationCollector<T>(
    private val collector: FlowCollector<FirstNameKanjiResult>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        // A value that is not a String throws here, before anything is emitted.
        value as String
        collector.emit(
            FirstNameKanjiResult(
                value,
                when {
                    Validators.shortTextPattern.matches(value) -> null
                    else -> PersonalInfoUiState.PersonalInfoValidationError.INVALID_FIRST_NAME_KANJI
                }
            )
        )
    }
}
