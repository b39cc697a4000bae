/*
 * Checks each last-name string and emits a LastNameKatakanaResult carrying the name and at most
 * one error.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.LastNameKatakanaResult
import app.memberinfo.MemberInfoValidator
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaFlowCollector<T>(
  private val `$this_unsafeFlow`: FlowCollector<LastNameKatakanaResult>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast is to non-null String, so the upstream flow must never emit null or this throws.
    val name = value as String
    val error = when {
      // The empty check comes first, so "" yields EMPTY_LAST_NAME_KATAKANA rather than the
      // regex-based INVALID_LAST_NAME_KATAKANA.
      name.isEmpty() -> MemberInfoUiState.MemberInfoValidationError.EMPTY_LAST_NAME_KATAKANA
      // Only non-empty names reach MemberInfoValidator.katakanaNameRegex.
      !MemberInfoValidator.katakanaNameRegex.matches(name) -> MemberInfoUiState.MemberInfoValidationError.INVALID_LAST_NAME_KATAKANA
      else -> null
    }
    `$this_unsafeFlow`.emit(LastNameKatakanaResult(name, error))
  }
}
