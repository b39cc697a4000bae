/*
 * Exposes an Event2 flow as a cold AuthToken flow: each collect starts collecting the source and
 * routes every event through BindViewModelCollector, which converts it to a token.
 */
package com.torronor.majica.features.security.listmethod

import app.action.Event2
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelFlow(private val source: Flow<Event2>) : Flow<AuthToken> {
    override suspend fun collect(collector: FlowCollector<AuthToken>) {
        source.collect(BindViewModelCollector(collector))
    }
}
