/*
 * Turns an untyped upstream flow into a flow of PersonalInfoEvent.LastNameKanjiChanged values
 * only. The upstream is collected once per collect call, through a type-checking collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastNameKanjiChangedFlow(private val flow: Flow<Any?>) : Flow<PersonalInfoEvent.LastNameKanjiChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.LastNameKanjiChanged>) {
        flow.collect(
            LastNameKanjiChangedFlowCollector(
                collector = collector
            )
        )
    }
}
