/*
 * Flow of LastNameKanjiErrors events: collecting it collects upstream and routes each value
 * through the paired collector, which casts it to a last-name kanji focus event.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoValidationEvent
import app.validation.ValidationErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `MemberInfoViewModel$setupFocusChangedActions$$inlined$map$4`(
    val upstream: Flow<Any?>,
    val validationErrors: ValidationErrors
) : Flow<MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors> {
  override suspend fun collect(collector: FlowCollector<MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors>) {
    // Each collect call gets a fresh wrapping collector; since upstream is Flow<Any?>, only that
    // runtime cast limits what upstream may send.
    upstream.collect(`MemberInfoViewModel$setupFocusChangedActions$$inlined$map$4$2`<Any?>(collector, validationErrors))
  }
}
