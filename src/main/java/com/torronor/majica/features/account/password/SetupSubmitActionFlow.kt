/*
 * A cold flow that collects upstream again for each collector, through a
 * SetupSubmitActionCollector, so only SubmitEvent values come through.
 */
package com.torronor.majica.features.account.password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupSubmitActionFlow(
        private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SetupSubmitActionCollector(collector))
    }
}
