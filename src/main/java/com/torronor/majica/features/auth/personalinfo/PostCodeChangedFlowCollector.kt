/*
 * Passes PersonalInfoEvent.PostCodeChanged values on to the wrapped collector. Null and every
 * other value are dropped without error.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class PostCodeChangedFlowCollector(private val collector: FlowCollector<PersonalInfoEvent.PostCodeChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PersonalInfoEvent.PostCodeChanged) {
            // Awaits downstream, so the upstream waits as well.
            collector.emit(value)
        }
    }
}
