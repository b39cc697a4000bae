/*
 * Checks each last-name kanji string against MemberInfoValidator.shortNameRegex and emits it
 * paired with null on a match, or INVALID_LAST_NAME_KANJI otherwise.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState.MemberInfoValidationError
import kotlinx.coroutines.flow.FlowCollector
import app.memberinfo.LastNameKanjiResult
import app.memberinfo.MemberInfoValidator

class LastNameKanjiFlowCollector(
    private val downstream: FlowCollector<LastNameKanjiResult>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value throws here, so upstream must emit only strings.
        value as String
            downstream.emit(LastNameKanjiResult(
                value,
                    if (MemberInfoValidator.shortNameRegex.matches(value)) null
                    else MemberInfoValidationError.INVALID_LAST_NAME_KANJI
            ))
    }
}
