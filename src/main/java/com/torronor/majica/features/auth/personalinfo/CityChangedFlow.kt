/*
 * Narrows an untyped upstream flow to its PersonalInfoEvent.CityChanged values. Each collect call
 * starts a fresh collection of the upstream through a filtering collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityChangedFlow(private val flow: Flow<Any?>) : Flow<PersonalInfoEvent.CityChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.CityChanged>) {
        flow.collect(
            CityChangedFlowCollector(
                collector = collector
            )
        )
    }
}
