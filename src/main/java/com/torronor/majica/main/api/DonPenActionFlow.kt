/*
 * Exposes only the Action.HandleDismiss values of an untyped source flow.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DonPenActionFlow(
    private val source: Flow<Any>,
) : Flow<Action.HandleDismiss> {

    override suspend fun collect(collector: FlowCollector<Action.HandleDismiss>) {
        // Every collect call collects the source anew.
        source.collect(DonPenActionCollector(collector))
    }
}
