/*
 * Wraps each date, which may be null, in a BirthdateResult that pairs it with an error: null when
 * a date is present and INVALID_BIRTHDATE when it is null.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.BirthdateResult
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class BirthdateValidationCollector<T>(
    private val collector: FlowCollector<BirthdateResult>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        // The cast lets the compiler treat value as a nullable date in the null check below.
        value as LocalDate?
        collector.emit(
            BirthdateResult(
                value,
                when {
                    value != null -> null
                    else -> PersonalInfoUiState.PersonalInfoValidationError.INVALID_BIRTHDATE
                }
            )
        )
    }
}
