/*
 * Pairs each incoming gender with an error: non-null values pass with a null error, while a
 * missing gender gets INVALID_GENDER.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.domain2.model.Gender
import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.GenderResult

class ValidatedGenderFlowCollector(
    private val downstream: FlowCollector<GenderResult>
) : FlowCollector<Gender?> {
    override suspend fun emit(value: Gender?) {
        // Null is a valid input here and becomes GenderResult(null, INVALID_GENDER) rather than an
        // exception.
        downstream.emit(
            GenderResult(
                value,
                    if (value != null) null
                    else MemberInfoValidationError.INVALID_GENDER
            )
        )
    }
}
