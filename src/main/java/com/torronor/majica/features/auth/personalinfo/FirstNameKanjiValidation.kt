package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.FirstNameKanjiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @property source [Flow] of [String]
 */
class FirstNameKanjiValidation(
    private val source: Flow<String>
) : Flow<FirstNameKanjiResult> {

    /**
     * @param collector [FlowCollector] of [FirstNameKanjiResult]
     */
    override suspend fun collect(
        collector: FlowCollector<FirstNameKanjiResult>
    ) = source
        .collect(
            FirstNameKanjiValidationCollector(collector)
        )
}
