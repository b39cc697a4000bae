/*
 * Turns a flow of auth tokens into `PasswordConfirmationSuccess` actions, one action per token, in
 * the order upstream emits them.
 */
package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import talbelia.TalbeLiaAction

/**
 * Maps each collected [AuthToken] to a `PasswordConfirmationSuccess` action carrying the token value.
 */
class AuthTokenToPasswordConfirmationFlow(
    private val upstream: Flow<AuthToken>
) : Flow<TalbeLiaAction.PasswordConfirmationSuccess> {
    override suspend fun collect(collector: FlowCollector<TalbeLiaAction.PasswordConfirmationSuccess>) {
        // Emits inside the upstream collection, so a slow downstream collector suspends the
        // upstream as well. Only the `authToken` value is carried over.
        upstream.collect { collector.emit(TalbeLiaAction.PasswordConfirmationSuccess(it.authToken)) }
    }
}
