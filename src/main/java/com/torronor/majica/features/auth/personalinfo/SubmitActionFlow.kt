/*
 * On each collect, collects the source again through SubmitActionCollector, so collectors receive
 * only PersonalInfoEvent.Empty values.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitActionFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(SubmitActionCollector(downstream = collector))
    }
}
