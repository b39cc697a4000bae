package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.BirthdateFieldState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

/**
 * Emits one BirthdateFieldState per incoming date, in order, null included.
 */
class BirthdateValidation(
    private val source: Flow<LocalDate?>
) : Flow<BirthdateFieldState> {

    override suspend fun collect(
        collector: FlowCollector<BirthdateFieldState>
    ) = source.collect(
        BirthdateValidationCollector(collector)
    )
}
