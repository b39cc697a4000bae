/*
 * Adapts a flow of Event2 values into AuthToken values. Each event is read as
 * AccountPasswordSuccess, and its token is wrapped in AuthToken and passed downstream.
 */
package com.torronor.majica.features.security.listmethod

import app.action.Event2
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelCollector(private val downstream: FlowCollector<AuthToken>) : FlowCollector<Event2> {
    override suspend fun emit(value: Event2) {
        val authToken = (value as Event2.AccountPasswordSuccess).authToken
        downstream.emit(AuthToken(authToken))
    }
}
