/*
 * Filters an upstream Flow<Any?> down to PersonalInfoEvent.FirstNameKatakanaChanged values. Each
 * collect call starts a new upstream collection that is wrapped in
 * FirstNameKatakanaChangedFlowCollector, which does the type check.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKatakanaChangedFlow(private val flow: Flow<Any?>) : Flow<PersonalInfoEvent.FirstNameKatakanaChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.FirstNameKatakanaChanged>) {
        flow.collect(
            FirstNameKatakanaChangedFlowCollector(
                collector = collector
            )
        )
    }
}
