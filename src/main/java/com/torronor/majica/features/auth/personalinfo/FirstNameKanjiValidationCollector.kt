package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.FirstNameKanjiFieldState
import app.personalinfo.model.Validators
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKanjiValidationCollector<T>(
    private val collector: FlowCollector<FirstNameKanjiFieldState>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        // The target is non-null String, so a null or non-String value throws here.
        value as String
        collector.emit(
            FirstNameKanjiFieldState(
                firstNameKanji = value,
                error = when {
                    // The raw value is kept in the state even when it fails the pattern, so the
                    // error travels with it.
                    Validators.shortTextPattern.matches(value) -> null
                    else -> PersonalInfoUiState.PersonalInfoValidationError.INVALID_FIRST_NAME_KANJI
                }
            )
        )
    }
}
