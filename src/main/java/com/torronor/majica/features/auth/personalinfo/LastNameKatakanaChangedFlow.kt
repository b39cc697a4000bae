/*
 * Exposes the PersonalInfoEvent.LastNameKatakanaChanged values of an upstream Flow<Any?>. Every
 * collect call re-collects the upstream and hands each item to
 * LastNameKatakanaChangedFlowCollector for filtering.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaChangedFlow(private val flow: Flow<Any?>) : Flow<PersonalInfoEvent.LastNameKatakanaChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.LastNameKatakanaChanged>) {
        flow.collect(
            LastNameKatakanaChangedFlowCollector(
                collector = collector
            )
        )
    }
}
