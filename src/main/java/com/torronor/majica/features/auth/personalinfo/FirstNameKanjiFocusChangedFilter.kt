/*
 * Turns a flow of mixed values into a flow of PersonalInfoEvent.FirstNameKanjiFocusChanged by
 * collecting upstream through a Filter that forwards only that type.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

class FirstNameKanjiFocusChangedFilter(
    private val upstream: Flow<*>,
) : Flow<PersonalInfoEvent.FirstNameKanjiFocusChanged> {
    override suspend fun collect(
        collector: FlowCollector<PersonalInfoEvent.FirstNameKanjiFocusChanged>,
    ) {
        // Upstream completion and exceptions reach the caller unchanged; an upstream with no
        // matching values completes without emitting anything.
        upstream.collect(Filter(collector))
    }

    class Filter(
        private val collector: FlowCollector<PersonalInfoEvent.FirstNameKanjiFocusChanged>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is PersonalInfoEvent.FirstNameKanjiFocusChanged) {
                collector.emit(value)
            }
        }
    }
}
