/*
 * Wraps each last name string in a LastNameKanjiResult and passes the text on unchanged. The error
 * is null when Validators.shortTextPattern matches the text and INVALID_LAST_NAME_KANJI otherwise.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.LastNameKanjiResult
import app.personalinfo.model.Validators
import kotlinx.coroutines.flow.FlowCollector

class LastNameKanjiValidationCollector<T>(
    private val collector: FlowCollector<LastNameKanjiResult>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        // A value that is not a String throws here, before anything is emitted.
        value as String
        collector.emit(
            LastNameKanjiResult(
                value,
                when {
                    Validators.shortTextPattern.matches(value) -> null
                    else -> PersonalInfoUiState.PersonalInfoValidationError.INVALID_LAST_NAME_KANJI
                }
            )
        )
    }
}
