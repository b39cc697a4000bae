/*
 * Turns each nullable birthdate into a BirthdateResult that pairs the date with an error: a null
 * date gets INVALID_BIRTHDATE, and a present date gets none.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.BirthdateResult
import app.memberinfo.MemberInfoValidator
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class BirthdateResultCollector(
    private val downstream: FlowCollector<BirthdateResult>
) : FlowCollector<LocalDate?> {

    override suspend fun emit(value: LocalDate?) {
        // Reads the validator's shared regex, which initializes the validator.
        val regex = MemberInfoValidator.shortNameRegex
        // Only nullness is checked here, so any non-null date, past or future, passes with a null
        // error.
        val error = if (value != null) {
            null
        } else {
            MemberInfoUiState.MemberInfoValidationError.INVALID_BIRTHDATE
        }

        downstream.emit(BirthdateResult(value, error))
    }
}
