/*
 * Emits a PrefectureResult for each prefecture value, attaching INVALID_PREFECTURE when nothing
 * was chosen.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.PrefectureResult
import kotlinx.coroutines.flow.FlowCollector

class PrefectureFlowCollector<T>(
    private val `$this_unsafeFlow`: FlowCollector<PrefectureResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefecture = value as String?
        `$this_unsafeFlow`.emit(
            PrefectureResult(
                prefecture, when {
                    // Only null and "" are rejected; any other text, whatever its content, passes
                    // with no error.
                    prefecture.isNullOrEmpty() -> MemberInfoUiState.MemberInfoValidationError.INVALID_PREFECTURE
                    else -> null
                }
            )
        )
    }
}
