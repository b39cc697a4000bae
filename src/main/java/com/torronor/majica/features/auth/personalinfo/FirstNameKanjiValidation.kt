package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.FirstNameKanjiFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @property source [Flow] of [String]
 */
class FirstNameKanjiValidation(
    private val source: Flow<String>
) : Flow<FirstNameKanjiFieldState> {

    /**
     * @param collector [FlowCollector] of [FirstNameKanjiFieldState]
     */
    override suspend fun collect(
        collector: FlowCollector<FirstNameKanjiFieldState>
    ) = source
        .collect(
            FirstNameKanjiValidationCollector(collector)
        )
}
