/*
 * Maps each prefecture focus event from upstream to one prefecture errors event, ignoring the
 * focus event's contents and attaching the error supplier instead.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import app.memberinfo.MemberInfoValidationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrefectureErrorsMapper(
    private val upstream: Flow<MemberInfoEvent.PrefectureFocusChanged>,
    private val validationErrors: () -> MemberInfoValidationErrors
) : Flow<MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors> {

    override suspend fun collect(
        collector: FlowCollector<MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors>
    ) {
        // Nothing runs until this flow is collected; each collect call collects upstream again
        // through a fresh mapping collector.
        upstream.collect(PrefectureErrorsMapperCollector(collector, validationErrors))
    }
}
