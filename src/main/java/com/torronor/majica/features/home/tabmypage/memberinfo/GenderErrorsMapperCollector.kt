/*
 * Feeds a downstream collector one gender errors event per incoming gender focus event, suspending
 * until downstream accepts it.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import app.memberinfo.MemberInfoValidationEvent
import kotlinx.coroutines.flow.FlowCollector

// Turns every focus change into an errors event that carries the validation errors.
internal class GenderErrorsMapperCollector(
    private val downstream: FlowCollector<MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors>,
    private val validationErrors: () -> MemberInfoValidationErrors
) : FlowCollector<MemberInfoEvent.GenderFocusChanged> {

    override suspend fun emit(value: MemberInfoEvent.GenderFocusChanged) {
        // The supplier itself is passed, not a value it returns; nothing here invokes it or
        // computes errors.
        downstream.emit(MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors(validationErrors))
    }
}
