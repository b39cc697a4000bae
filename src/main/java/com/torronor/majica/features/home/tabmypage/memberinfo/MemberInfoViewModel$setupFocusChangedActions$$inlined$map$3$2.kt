/*
 * Maps each first-name kanji focus event into a FirstNameKanjiErrors event for `$downstream`,
 * built from the validationErrors given at construction.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import app.memberinfo.MemberInfoValidationEvent
import app.validation.ValidationErrors
import kotlinx.coroutines.flow.FlowCollector

class `MemberInfoViewModel$setupFocusChangedActions$$inlined$map$3$2`<T>(
    val `$downstream`: FlowCollector<MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors>,
    val validationErrors: ValidationErrors
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Throws unless the value is the expected focus event
    value as MemberInfoEvent.FirstNameKanjiFocusChanged
    // One value in yields one event out; the focus event's fields go unread, and every event wraps
    // the same validationErrors reference.
    `$downstream`.emit(MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors(validationErrors))
  }
}
