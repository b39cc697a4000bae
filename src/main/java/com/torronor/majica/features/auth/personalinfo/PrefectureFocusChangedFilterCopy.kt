/*
 * Exposes only PersonalInfoEvent.PrefectureFocusChanged values from an untyped upstream flow; each
 * collect wraps the caller's collector in a new Filter and collects upstream with it.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class PrefectureFocusChangedFilterCopy(
    private val upstream: Flow<*>,
) : Flow<PersonalInfoEvent.PrefectureFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoEvent.PrefectureFocusChanged>,
    ) {
        upstream.collect(Filter(collector))
    }

    class Filter(
        private val collector: FlowCollector<PersonalInfoEvent.PrefectureFocusChanged>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Values that fail this check, null included, are discarded; the smart cast lets a
            // match go to the typed collector.
            if (value is PersonalInfoEvent.PrefectureFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
