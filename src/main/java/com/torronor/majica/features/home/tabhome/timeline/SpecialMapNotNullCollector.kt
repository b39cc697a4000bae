/*
 * Validates each upstream value as a TimelineAction.SelectedStoreChange; a value of another type,
 * or null, makes the cast throw and ends collection with that exception.
 */
package com.torronor.majica.features.home.tabhome.timeline

import app.timeline2.TimelineAction
import com.torronor.majica.domain.model.Store
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapNotNullCollector(private val collector: FlowCollector<Store>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The action is only checked; nothing is emitted downstream
        val action = value as TimelineAction.SelectedStoreChange
        Objects.requireNonNull(action)
    }
}
