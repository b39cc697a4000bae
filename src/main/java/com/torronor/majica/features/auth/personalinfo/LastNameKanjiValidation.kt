package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.LastNameKanjiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @property source [Flow] of [String]
 */
class LastNameKanjiValidation(
    private val source: Flow<String>
) : Flow<LastNameKanjiResult> {

    /**
     * @param collector [FlowCollector] of [LastNameKanjiResult]
     */
    override suspend fun collect(
        collector: FlowCollector<LastNameKanjiResult>
    ) = source
        .collect(
            LastNameKanjiValidationCollector(collector)
        )
}
