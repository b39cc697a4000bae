/*
 * Narrows a stream of all card login actions to just the Empty ones, filtering afresh on each
 * collection.
 */
package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction as Act
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyActionFlow(
    private val upstream: Flow<Act>,
) : Flow<Act.Empty> {
    override suspend fun collect(collector: FlowCollector<Act.Empty>) =
        upstream.collect(EmptyActionCollector(collector))
}
