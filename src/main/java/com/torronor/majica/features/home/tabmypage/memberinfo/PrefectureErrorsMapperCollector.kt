/*
 * Feeds a downstream collector one prefecture errors event per incoming prefecture focus event,
 * suspending until downstream accepts it.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import app.memberinfo.MemberInfoValidationEvent
import kotlinx.coroutines.flow.FlowCollector

// Turns every focus change into an errors event that carries the validation errors.
internal class PrefectureErrorsMapperCollector(
    private val downstream: FlowCollector<MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors>,
    private val validationErrors: () -> MemberInfoValidationErrors
) : FlowCollector<MemberInfoEvent.PrefectureFocusChanged> {

    override suspend fun emit(value: MemberInfoEvent.PrefectureFocusChanged) {
        // The supplier itself is passed, not a value it returns; nothing here invokes it or
        // computes errors.
        downstream.emit(MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors(validationErrors))
    }
}
