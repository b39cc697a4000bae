/*
 * Exposes only the PersonalInfoEvent.FirstNameKanjiChanged values of an upstream Flow<Any?>. Every
 * collect call runs the upstream again and sends each value through
 * FirstNameKanjiChangedFlowCollector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstNameKanjiChangedFlow(private val flow: Flow<Any?>) : Flow<PersonalInfoEvent.FirstNameKanjiChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.FirstNameKanjiChanged>) {
        flow.collect(
            FirstNameKanjiChangedFlowCollector(
                collector = collector
            )
        )
    }
}
