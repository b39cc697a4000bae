/*
 * Maps each gender focus event from upstream to one gender errors event, ignoring the focus
 * event's contents and attaching the error supplier instead.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import app.memberinfo.MemberInfoValidationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GenderErrorsMapper(
    private val upstream: Flow<MemberInfoEvent.GenderFocusChanged>,
    private val validationErrors: () -> MemberInfoValidationErrors
) : Flow<MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors> {

    override suspend fun collect(
        collector: FlowCollector<MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors>
    ) {
        // Nothing runs until this flow is collected, and each collect call collects upstream
        // again.
        upstream.collect(GenderErrorsMapperCollector(collector, validationErrors))
    }
}
