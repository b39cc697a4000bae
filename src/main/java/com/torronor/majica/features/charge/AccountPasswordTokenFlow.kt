/*
 * Wraps a flow of account password success events so that each event emits one AuthToken.
 */
package com.torronor.majica.features.charge

import app.action.Event2
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountPasswordTokenFlow(flow: Flow<Event2.AccountPasswordSuccess>) : Flow<AuthToken> {
    val flow = flow

    override suspend fun collect(collector: FlowCollector<AuthToken>) {
        // Each collect runs the source anew and keeps its order.
        flow.collect() { s -> collector.emit(AuthToken(s.authToken)) }
    }
}
