package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.BirthdateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

/**
 * Emits one BirthdateResult per incoming date, in order, null included.
 */
class BirthdateValidation(
    private val source: Flow<LocalDate?>
) : Flow<BirthdateResult> {

    override suspend fun collect(
        collector: FlowCollector<BirthdateResult>
    ) = source.collect(
        BirthdateValidationCollector(collector)
    )
}
