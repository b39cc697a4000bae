/*
 * Maps each upstream value to an AuthToken wrapping the authToken of a password confirmation
 * success.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordConfirmationTokenFlow(
    private val upstream: Flow<Any?>
) : Flow<AuthToken> {

    override suspend fun collect(
        collector: FlowCollector<AuthToken>
    ) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Every value must already be a PasswordConfirmationSuccess, for example by
                // filtering with PasswordConfirmationSuccessFilter; anything else, null included,
                // throws.
                val success = value as AuthResult.PasswordConfirmationSuccess
                val token = AuthToken(success.authToken)
                collector.emit(token)
            }
        })
    }
}
