/*
 * Filters an untyped upstream flow to its PersonalInfoEvent.PrefectureChanged values. Each collect
 * call re-runs the upstream with PrefectureChangedFlowCollector doing the type check.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefectureChangedFlow(private val flow: Flow<Any?>) : Flow<PersonalInfoEvent.PrefectureChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.PrefectureChanged>) {
        flow.collect(
            PrefectureChangedFlowCollector(
                collector = collector
            )
        )
    }
}
