package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

/** Wraps the token of each password result in an [AuthToken] and passes it downstream. */
class AuthTokenCollector(
    private val downstream: FlowCollector<AuthToken>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value other than AccountPasswordSuccess throws ClassCastException; the token is
        // wrapped as is, even when empty.
        val data = (value as Event2.AccountPasswordSuccess).run {
            AuthToken(authToken)
        }
        downstream.emit(data)
    }
}
