/*
 * Validates each incoming city string and emits a CityResult holding the value plus INVALID_CITY
 * or no error.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.CityResult
import app.memberinfo.MemberInfoValidator
import kotlinx.coroutines.flow.FlowCollector

class CityFlowCollector<T>(
    private val `$this_unsafeFlow`: FlowCollector<CityResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val city = value as String?
        val error = when {
            // Null short-circuits before the regex, and MemberInfoValidator.longTextRegex decides
            // the rest, so null and non-matching text both give INVALID_CITY.
            city == null || !MemberInfoValidator.longTextRegex.matches(city) -> MemberInfoUiState.MemberInfoValidationError.INVALID_CITY
            else -> null
        }
        val finalValue = CityResult(city, error)
        `$this_unsafeFlow`.emit(finalValue)
    }
}
