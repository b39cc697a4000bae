/*
 * Passes only PersonalInfoEvent.CityChanged values on to the wrapped collector. Null and every
 * other value are dropped without error.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import kotlinx.coroutines.flow.FlowCollector

class CityChangedFlowCollector(private val collector: FlowCollector<PersonalInfoEvent.CityChanged>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PersonalInfoEvent.CityChanged) {
            // Suspends until downstream returns.
            collector.emit(value)
        }
    }
}
