package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.FirstNameKatakanaResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @property source [Flow] of [String]
 */
class FirstNameKatakanaValidation(
    private val source: Flow<String>
) : Flow<FirstNameKatakanaResult> {

    /**
     * @param collector [FlowCollector] of [FirstNameKatakanaResult]
     */
    override suspend fun collect(
        collector: FlowCollector<FirstNameKatakanaResult>
    ) = source
        .collect(
            FirstNameKatakanaValidationCollector(collector)
        )
}
