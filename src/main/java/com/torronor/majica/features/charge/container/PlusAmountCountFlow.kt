/*
 * Turns a flow of PlusAmount results into a flow of their indexes by collecting the upstream
 * through PlusAmountCountCollector on each collection.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlusAmountCountFlow(private val upstream: Flow<AuthResult.PlusAmount>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(PlusAmountCountCollector(collector))
}
