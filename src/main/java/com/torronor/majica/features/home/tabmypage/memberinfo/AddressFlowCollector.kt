/*
 * Validates each incoming address and passes an AddressResult downstream that pairs the original
 * value with INVALID_ADDRESS or with no error.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.AddressResult
import app.memberinfo.MemberInfoValidator
import kotlinx.coroutines.flow.FlowCollector

class AddressFlowCollector<T>(
    private val `$this_unsafeFlow`: FlowCollector<AddressResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val address = value as String?
        val error = when {
            // Null is caught before the regex runs, so a missing address and a non-matching one
            // both give INVALID_ADDRESS; the value itself is still forwarded.
            address == null || !MemberInfoValidator.addressLineRegex.matches(address) -> MemberInfoUiState.MemberInfoValidationError.INVALID_ADDRESS
            else -> null
        }
        val finalValue = AddressResult(address, error)
        `$this_unsafeFlow`.emit(finalValue)
    }
}
