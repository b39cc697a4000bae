/*
 * Pairs each gender with an error in a GenderResult: null when a gender is set, and INVALID_GENDER
 * when it is null. For example, null yields GenderResult(null, INVALID_GENDER).
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.GenderResult
import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.FlowCollector

class GenderValidationCollector<T>(
    private val collector: FlowCollector<GenderResult>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        value as Gender?
        collector.emit(
            GenderResult(
                value,
                when {
                    value != null -> null
                    else -> PersonalInfoUiState.PersonalInfoValidationError.INVALID_GENDER
                }
            )
        )
    }
}
