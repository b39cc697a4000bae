/*
 * Turns each AuthToken of the wrapped flow into a PasswordConfirmationSuccess result holding its
 * authToken.
 */
package com.torronor.majica.features.charge

import app.charge.AuthResult
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordConfirmationFlow(flow: Flow<AuthToken>) : Flow<AuthResult.PasswordConfirmationSuccess> {
    val flow = flow

    override suspend fun collect(collector: FlowCollector<AuthResult.PasswordConfirmationSuccess>) {
        // Emits one result per upstream token, in order, and errors from the source reach the
        // collector.
        flow.collect() { s -> collector.emit(AuthResult.PasswordConfirmationSuccess(s.authToken)) }
    }
}
