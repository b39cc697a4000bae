/*
 * Validates each first-name katakana string and emits it in a FirstNameKatakanaResult carrying the
 * first error that applies, or null.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.FirstNameKatakanaResult
import app.memberinfo.MemberInfoValidator

class FirstNameKatakanaFlowCollector(
    private val downstream: FlowCollector<FirstNameKatakanaResult>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value throws here, so upstream must emit only strings.
        value as String
        downstream.emit(FirstNameKatakanaResult(
            value,
            when {
                    // This check runs before the regex, so empty input always gets the empty
                    // error, whatever katakanaNameRegex would accept.
                    value.isEmpty() -> MemberInfoValidationError.EMPTY_FIRST_NAME_KATAKANA
                    !MemberInfoValidator.katakanaNameRegex.matches(value) ->
                        MemberInfoValidationError.INVALID_FIRST_NAME_KATAKANA
                    else -> null
                }
        ))
    }
}
