/*
 * Narrows an upstream Flow<Any?> to PersonalInfoEvent.PostCodeChanged values. Each collect call
 * starts a fresh upstream collection whose items pass through PostCodeChangedFlowCollector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostCodeChangedFlow(private val flow: Flow<Any?>) : Flow<PersonalInfoEvent.PostCodeChanged> {

    override suspend fun collect(collector: FlowCollector<PersonalInfoEvent.PostCodeChanged>) {
        flow.collect(
            PostCodeChangedFlowCollector(
                collector = collector
            )
        )
    }
}
